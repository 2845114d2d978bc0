/*
 * Opens the shared database, keeps its contact-change DAO and calls the table query once in the
 * constructor.
 */
package org.telegram.BoltSettings.Db;

import android.content.Context;

public class AppRepository {
    private ContactChangeDao changeDao;

    public AppRepository(Context context) {
        AppDatabase db = AppDatabase.getDatabase(context);
        changeDao = db.changeDao();
        changeDao.getContactChange();
    }


}
