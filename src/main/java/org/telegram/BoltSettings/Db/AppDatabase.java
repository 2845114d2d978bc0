/*
 * Room database holding the contact_change table. getDatabase opens it as one shared instance per
 * process, using double-checked locking on the volatile field. If the version changes and no
 * migration exists, the tables are dropped and recreated, so stored rows are lost.
 */
package org.telegram.BoltSettings.Db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {ContactChangeEntity.class}, version = 3, exportSchema = false)
abstract class AppDatabase extends RoomDatabase {

    abstract ContactChangeDao changeDao();
    private static volatile AppDatabase Instance;
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    static AppDatabase getDatabase(final Context context){
        if(Instance == null){
            synchronized (AppDatabase.class){
                if(Instance == null){
                    // Using the application context keeps the instance from holding on to a
                    // screen.
                    Instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "contact_database")
                            .fallbackToDestructiveMigration().build();

                }
            }
        }
        return Instance;
    }
}
