/*
 * Constructs AppRepository, then writes two contact_change rows straight through SQLite and reads
 * them back through the DAO's LiveData. It checks that ids and dates match what was inserted.
 */
package org.telegram.BoltSettings.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.TestSupport;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    @Test
    public void repositoryOpensTheDatabaseWhoseLiveDataGivesTheStoredRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppRepository(context);
        AppDatabase database = AppDatabase.getDatabase(context);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // No id is given, so the table assigns one; the assertions below expect 1.
        db.execSQL("INSERT INTO contact_change (date) VALUES (?)", new Object[]{1700000000});
        db.execSQL("INSERT INTO contact_change (id, date) VALUES (?, ?)", new Object[]{42, 1700000500});

        LiveData<List<ContactChangeEntity>> rows = database.changeDao().getContactChange();
        List<List<ContactChangeEntity>> seen = new ArrayList<>();
        rows.observeForever(seen::add);
        // Room runs the LiveData query off the main thread, so this polls up to 500 times at 10
        // ms, about 5 seconds, until the observer has received a value.
        for (int a = 0; a < 500 && seen.isEmpty(); a++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertNotNull(rows.getValue());
        assertEquals(2, rows.getValue().size());
        // The auto-assigned row is expected first and id 42 second.
        assertEquals(1, rows.getValue().get(0).Id);
        assertEquals(1700000000, rows.getValue().get(0).Date);
        assertEquals(42, rows.getValue().get(1).Id);
        assertEquals(1700000500, rows.getValue().get(1).Date);
        database.close();
    }
}
