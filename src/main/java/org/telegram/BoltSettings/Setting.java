/*
 * Stores a per-account on/off flag in the "voiceconfig" preferences and toggles it with a full app
 * restart. changeStateTelegram inverts the flag, has that account's connection manager recheck its
 * connection and notifies the selected account's observers. It then calls restartApp, which
 * schedules a relaunch and ends the process.
 */
package org.telegram.BoltSettings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;

public class Setting {
    /**
     * The key is "offtel_" plus the account id, so account 1 uses "offtel_1", and an absent key
     * reads as false.
     */
    public static Boolean isOffTelegram(int id) {

        SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("voiceconfig", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("offtel_" + id, false);
    }

    public static void setOffTelegram(int id, Boolean off) {
        SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences("voiceconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("offtel_" + id, off);
        edit.commit();
    }

    /**
     * Both notifications go to UserConfig.selectedAccount rather than to id, so they can reach a
     * different account's observers than the one toggled.
     */
    public static void changeStateTelegram(int id) {
        setOffTelegram(id, !isOffTelegram(id));
        ConnectionsManager.getInstance(id).checkConnection();
        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.reloadInterface);
        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.didUpdateConnectionState);
        restartApp(ApplicationLoader.applicationContext);
    }

    /**
     * The relaunch alarm has to be set before System.exit, since nothing runs afterwards, and it
     * fires about 100 ms later on the wall clock. FLAG_CANCEL_CURRENT with request code 223344
     * replaces any earlier pending relaunch under that code. A null context, a missing launch
     * intent or any exception leaves the process running.
     */
    public static void restartApp(Context context) {
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent activity = PendingIntent.getActivity(context, 223344, launchIntentForPackage, PendingIntent.FLAG_CANCEL_CURRENT);
                        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis()+100, activity);
                        System.exit(0);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
