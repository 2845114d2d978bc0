/*
 * Room opens the database through createOpenHelper, whose delegate creates the single
 * contact_change table and records the identity hash. On each open, the delegate keeps the
 * database and starts the invalidation tracker, which watches only contact_change. clearAllTables
 * empties that table inside a transaction, and changeDao hands out one lazily made DAO shared by
 * all callers.
 */
package org.telegram.BoltSettings.Db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room looks up at run time for AppDatabase (schema version 3: contact_change),
 * written by hand as ContactChangeDao_Impl was.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Room keeps this string in room_master_table and compares it with the stored one when it
     * opens the file, so a change here makes that check fail on an existing database.
     */
    private static final String IDENTITY_HASH = "contact_change:3:id,date";

    private volatile ContactChangeDao _contactChangeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 3 is the schema version that Room compares with the version stored in the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact_change` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Storing the hash at creation gives later opens something to compare against.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `contact_change`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker starts, so the tracker works on the
                // open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "contact_change");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread, unless the configuration allows main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `contact_change`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The WAL checkpoint and VACUUM run in finally, after the transaction has ended.
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    ContactChangeDao changeDao() {
        // This is double-checked locking: the volatile field makes a DAO built by one thread
        // visible to the others, and the second check inside the lock stops two threads from each
        // building one.
        if (_contactChangeDao == null) {
            synchronized (this) {
                if (_contactChangeDao == null) {
                    _contactChangeDao = new ContactChangeDao_Impl(this);
                }
            }
        }
        return _contactChangeDao;
    }
}
