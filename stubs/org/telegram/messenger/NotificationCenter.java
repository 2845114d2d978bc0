// Stand-in for the messenger's NotificationCenter: per-account and global event buses that call their observers.
package org.telegram.messenger;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public class NotificationCenter {

    private static int totalEvents = 1;

    public static final int dialogsNeedReload = totalEvents++;
    public static final int mainUserInfoChanged = totalEvents++;
    public static final int refreshDrawerProfileCell = totalEvents++;
    public static final int toastNotificationChange = totalEvents++;
    public static final int reloadInterface = totalEvents++;
    public static final int didUpdateConnectionState = totalEvents++;
    public static final int proxySettingsChanged = totalEvents++;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private static final NotificationCenter[] Instance = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];
    private static NotificationCenter globalInstance;

    private final Context context = ApplicationLoader.applicationContext;
    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    /** One per account, made anew when the app (a new process) starts. */
    public static synchronized NotificationCenter getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new NotificationCenter(num);
        }
        return Instance[num];
    }

    /** The bus for events that concern no single account (observers get account -1). */
    public static synchronized NotificationCenter getGlobalInstance() {
        if (globalInstance == null || globalInstance.context != ApplicationLoader.applicationContext) {
            globalInstance = new NotificationCenter(-1);
        }
        return globalInstance;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    /** Calls each observer of the event in turn; observers may add or remove themselves meanwhile. */
    public void postNotificationName(int id, Object... args) {
        // Observers are called at once on the calling thread, whereas the messenger's center
        // expects the UI thread and can hold events back while an animation runs.
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            return;
        }
        for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }
}
