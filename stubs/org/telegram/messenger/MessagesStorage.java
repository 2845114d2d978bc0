// Stand-in for the messenger's MessagesStorage: the per-account on-disk cache (not kept here).
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;

public class MessagesStorage extends BaseController {

    private static final MessagesStorage[] Instance = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    public static synchronized MessagesStorage getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new MessagesStorage(num);
        }
        return Instance[num];
    }

    public MessagesStorage(int num) {
        super(num);
    }

    /** The cache is not rebuilt: MessagesController keeps what a run loads, for as long as the app runs. */
    public void putUsersAndChats(ArrayList<TLRPC.User> users, ArrayList<TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
    }
}
