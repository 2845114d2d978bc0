/*
 * Keeps per-account boolean settings in a private SharedPreferences file for each account slot and
 * caches the "ghost" value in ghostMode. getInstance creates at most one instance per slot 0 to 3.
 * setBooleanValue writes a key and then refreshes the cache.
 */
package org.telegram.BoltSettings;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

public class MyMultiConfig {

    private static volatile MyMultiConfig[] Instance = new MyMultiConfig[4];

    private SharedPreferences multiAccountPref;
    public boolean ghostMode;

    public static MyMultiConfig getInstance(int num) {
        MyMultiConfig localInstance = Instance[num];
        if (localInstance == null) {
            synchronized (MyMultiConfig.class) {
                localInstance = Instance[num];
                if (localInstance == null) {
                    Instance[num] = localInstance = new MyMultiConfig(num);
                }
            }
        }
        return localInstance;
    }

    /**
     * Account 0 uses the file "multiaccount", and any other slot appends its number, so slot 2
     * reads "multiaccount2".
     */
    private MyMultiConfig(int num) {
        if (num == 0) {
            multiAccountPref = ApplicationLoader.applicationContext.getSharedPreferences("multiaccount", Context.MODE_PRIVATE);
        } else {
            multiAccountPref = ApplicationLoader.applicationContext.getSharedPreferences("multiaccount" + num, Context.MODE_PRIVATE);
        }
        ghostMode = multiAccountPref.getBoolean("ghost", false);
    }

    /**
     * commit() writes synchronously before updatePreferences reloads, and only "ghost" is cached,
     * so writes to other keys change no field here.
     */
    public void setBooleanValue(String index, boolean isChecked) {
        multiAccountPref.edit().putBoolean(index, isChecked).commit();

        updatePreferences();
    }

    public void updatePreferences() {
        ghostMode = multiAccountPref.getBoolean("ghost", false);
    }

}
