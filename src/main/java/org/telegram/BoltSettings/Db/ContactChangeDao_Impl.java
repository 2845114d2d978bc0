/*
 * Implements the contact-change DAO for Room. getContactChange wraps a pooled SELECT in LiveData
 * tied to the database's invalidation tracker, so each change to contact_change runs the callable
 * again and delivers a fresh list. The callable maps each cursor row to a ContactChangeEntity,
 * looking up the id and date columns by name. The constructor also builds an insert adapter and a
 * delete-all statement on the same database.
 */
package org.telegram.BoltSettings.Db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactChangeDao_Impl implements ContactChangeDao {
    private final RoomDatabase __db;

    public ContactChangeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        new EntityInsertionAdapter<ContactChangeEntity>(__db) {
            // Binding 0 as the id makes nullif return NULL, so SQLite assigns a new key; any other
            // id is stored as given. OR ABORT fails the statement on a duplicate key.
            @Override protected String createQuery() { return "INSERT OR ABORT INTO `contact_change` (`id`,`date`) VALUES (nullif(?, 0),?)"; }
            @Override protected void bind(SupportSQLiteStatement stmt, ContactChangeEntity value) { stmt.bindLong(1, value.Id); stmt.bindLong(2, value.Date); }
        };
        new SharedSQLiteStatement(__db) {
            @Override protected String createQuery() { return "DELETE FROM contact_change"; }
        };
    }

    @Override
    public LiveData<List<ContactChangeEntity>> getContactChange() {
        final String _sql = "SELECT * FROM contact_change";
        // The statement has no bound arguments and is reused on every re-run. It goes back to
        // Room's pool only when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"contact_change"},
                false, new Callable<List<ContactChangeEntity>>() {
                    @Override
                    public List<ContactChangeEntity> call() throws Exception {
                        // Column positions are looked up by name and throw if a column is missing.
                        // The cursor is closed in finally even when mapping fails.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                            final List<ContactChangeEntity> _result = new ArrayList<ContactChangeEntity>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final ContactChangeEntity _item;
                                final long id;
                                id = _cursor.getLong(_cursorIndexOfId);
                                final int date;
                                date = _cursor.getInt(_cursorIndexOfDate);
                                _item = new ContactChangeEntity(id, date);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
