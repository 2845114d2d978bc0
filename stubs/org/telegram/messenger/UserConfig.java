// Stand-in for the messenger's UserConfig: the accounts of the app and the user each one is signed in as.
package org.telegram.messenger;

import android.content.Context;

import org.telegram.tgnet.TLRPC;

public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 4;
    public static int selectedAccount;

    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    private TLRPC.User currentUser;

    /** One per account, made anew when the app (a new process) starts. */
    public static synchronized UserConfig getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new UserConfig();
        }
        return Instance[num];
    }

    /** Signs the account in as this user (sign-in itself belongs to the messenger). */
    public void setCurrentUser(TLRPC.User user) {
        currentUser = user;
    }

    public TLRPC.User getCurrentUser() {
        return currentUser;
    }

    public long getClientUserId() {
        return currentUser != null ? currentUser.id : 0;
    }
}
