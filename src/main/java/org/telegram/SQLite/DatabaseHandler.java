/*
 * getInstance keeps one open helper per account in a static map and swaps it out when the
 * application context it was built with changes. Each helper stores its rows in a file named
 * contact_change plus the account number, with a table of rows that each hold an auto-incremented
 * id, a uid and a date, and an index on uid. Rows are added one at a time, read back in id order,
 * and deleted either all at once or per user.
 */
package org.telegram.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The contact changes of one account (which user changed, and when), in a SQLite database of its
 * own for each account.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * getInstance is synchronized, so this shared map is only read and written under the class
     * lock.
     */
    private static final SparseArray<DatabaseHandler> instances = new SparseArray<>();

    public static class LocalUser {
        public long id;
        public int date;
    }

    private final Context context;

    /** One per account, made anew when the app starts again. */
    public static synchronized DatabaseHandler getInstance(Context context, int account) {
        DatabaseHandler handler = instances.get(account);
        // The cached helper is compared by identity with the current application context; if it
        // differs, the old helper is closed and a new one is made for that account.
        if (handler == null || handler.context != context.getApplicationContext()) {
            if (handler != null) {
                handler.close();
            }
            // The helper keeps the application context, not the caller's, so no activity is held
            // by the cache.
            handler = new DatabaseHandler(context.getApplicationContext(), account);
            instances.put(account, handler);
        }
        return handler;
    }

    private DatabaseHandler(Context context, int account) {
        // Version 1 means onCreate runs when the file is first created, and onUpgrade is not
        // called while the version stays 1.
        super(context, "contact_change" + account + ".db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contact_change (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER NOT NULL, date INTEGER NOT NULL)");
        // The uid index serves deleteContactChange, which filters on uid.
        db.execSQL("CREATE INDEX contact_change_uid ON contact_change (uid)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one change of the user, made at date (unix seconds). */
    public void addContactChange(long userId, int date) {
        ContentValues values = new ContentValues();
        values.put("uid", userId);
        values.put("date", date);
        // The first getWritableDatabase call creates the file, running onCreate.
        getWritableDatabase().insert("contact_change", null, values);
    }

    /** Every stored change, in the order stored. */
    public ArrayList<LocalUser> getLocalUsers() {
        ArrayList<LocalUser> users = new ArrayList<>();
        // try-with-resources closes the cursor. AUTOINCREMENT ids only grow, so ordering by id
        // gives insertion order. The columns come back as uid then date, matching getLong(0) and
        // getInt(1).
        try (Cursor cursor = getReadableDatabase().query("contact_change", new String[]{"uid", "date"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                LocalUser user = new LocalUser();
                user.id = cursor.getLong(0);
                user.date = cursor.getInt(1);
                users.add(user);
            }
        }
        return users;
    }

    public void clearContactChange() {
        // Deletes every row but keeps the table and its index.
        getWritableDatabase().delete("contact_change", null, null);
    }

    public void deleteContactChange(long userId) {
        // Deletes every row stored for that uid, not only the latest one.
        getWritableDatabase().delete("contact_change", "uid = ?", new String[]{String.valueOf(userId)});
    }
}
