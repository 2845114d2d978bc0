/*
 * Checks under Robolectric what happens when one account is switched off and when the app is
 * restarted. Switching account 1 off should mark only that account and add one connection check
 * for it. It should also post two notifications, schedule a relaunch and then exit. A restart for
 * a package with no launch intent should neither schedule anything nor exit. Both tests run the
 * code through trapExit, which makes ExitTrap the security manager for that call only, so an exit
 * request is recorded instead of ending the test JVM.
 */
package org.telegram.BoltSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.LaunchActivity;

import java.security.Permission;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Turns System.exit into an exception (Setting swallows it), recording the status asked for. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Statuses passed to System.exit, in call order; trapExit returns this same list, so the
         * test reads every status asked for.
         */
        final ArrayList<Integer> exits = new ArrayList<>();

        /**
         * Both checkPermission overrides allow everything, because the inherited checks consult
         * the access policy and could refuse the calls the code makes, such as putting the manager
         * back to null in trapExit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The status is recorded before throwing, so it is kept even though the exception
            // never reaches the test.
            exits.add(status);
            throw new SecurityException("exit trapped");
        }
    }

    @Test
    public void changeStateTelegramTurnsTheAccountOffAndRestarts() {
        // Ids of the notifications posted to the observer, collected in order.
        ArrayList<Integer> posted = new ArrayList<>();
        NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> posted.add(id);
        // The observer listens on the selected account's center, and the test expects exactly one
        // post of each id there after account 1 is switched.
        NotificationCenter center = NotificationCenter.getInstance(UserConfig.selectedAccount);
        center.addObserver(observer, NotificationCenter.reloadInterface);
        center.addObserver(observer, NotificationCenter.didUpdateConnectionState);
        // Only account 1 is switched; account 0 is the control that the next asserts compare
        // against.
        ArrayList<Integer> exits = trapExit(() -> Setting.changeStateTelegram(1));

        assertTrue(Setting.isOffTelegram(1));
        assertFalse(Setting.isOffTelegram(0));
        // The connection checks rise from 0 to 1 for the switched account only.
        assertEquals(1, ConnectionsManager.getInstance(1).getConnectionChecks());
        assertEquals(0, ConnectionsManager.getInstance(0).getConnectionChecks());
        assertEquals(2, posted.size());
        assertTrue(posted.contains(NotificationCenter.reloadInterface) && posted.contains(NotificationCenter.didUpdateConnectionState));
        // The launch is scheduled 100 ms ahead, then the process exits.
        Context context = ApplicationLoader.applicationContext;
        // The shadow alarm manager hands back the first alarm in its queue; a null here would fail
        // at getType.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The saved intent is the one wrapped by the alarm's pending intent, which is what would
        // be started.
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A single exit with status 0; a second exit call or another status would change the
        // string.
        assertEquals("[0]", exits.toString());
    }

    @Test
    public void restartWithoutALaunchIntentKeepsRunning() {
        Context context = ApplicationLoader.applicationContext;
        // Wrapping the real context changes only the package name, so no launch intent is found
        // for it.
        Context otherApp = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "org.example.notinstalled";
            }
        };

        ArrayList<Integer> exits = trapExit(() -> Setting.restartApp(otherApp));

        // With no launch intent the code returns before exiting, and no alarm is left in the
        // queue.
        assertTrue(exits.isEmpty());
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** Runs the code with System.exit trapped, so that the test JVM keeps running; gives the exits asked for. */
    private static ArrayList<Integer> trapExit(Runnable code) {
        ExitTrap trap = new ExitTrap();
        // The trap is installed just for this call, and the finally block removes it even when the
        // code throws, so later tests run without it.
        System.setSecurityManager(trap);
        try {
            code.run();
        } finally {
            System.setSecurityManager(null);
        }
        // The list is read only after the call has finished and the trap has been removed.
        return trap.exits;
    }
}
