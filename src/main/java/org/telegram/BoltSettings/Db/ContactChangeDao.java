/*
 * Room DAO whose single query returns every contact_change row as LiveData, and Room re-runs it
 * when the table changes.
 */
package org.telegram.BoltSettings.Db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ContactChangeDao {

    @Query("SELECT * FROM contact_change")
    LiveData<List<ContactChangeEntity>> getContactChange();


}
