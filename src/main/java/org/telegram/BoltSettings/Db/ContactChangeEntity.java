package org.telegram.BoltSettings.Db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "contact_change")
public class ContactChangeEntity {
    public ContactChangeEntity( long id,  int date){Id = id; Date = date;}
    /**
     * An Id of 0 on insert lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)

    @ColumnInfo(name = "id")
    public long Id;

    @ColumnInfo(name = "date")
    public int Date;

}
