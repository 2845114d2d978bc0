// Stand-in for the messenger's MessagesController: per account, the users, chats, secret chats and dialogs loaded.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.HashMap;

public class MessagesController extends BaseController {

    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    private final HashMap<Long, TLRPC.User> users = new HashMap<>();
    private final HashMap<Long, TLRPC.Chat> chats = new HashMap<>();
    private final HashMap<Integer, TLRPC.EncryptedChat> encryptedChats = new HashMap<>();
    /** Every dialog of the account, in every folder; a run puts its dialogs here. */
    public final ArrayList<TLRPC.Dialog> allDialogs = new ArrayList<>();
    /** The user's chat folders. */
    public final ArrayList<DialogFilter> dialogFilters = new ArrayList<>();

    public static class DialogFilter {
        public ArrayList<TLRPC.Dialog> dialogs = new ArrayList<>();
    }

    /** One per account, made anew when the app (a new process) starts. */
    public static synchronized MessagesController getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new MessagesController(num);
        }
        return Instance[num];
    }

    public MessagesController(int num) {
        super(num);
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    /**
     * A null user throws here and a loaded one is replaced, while the messenger skips null and
     * merges min users.
     */
    public void putUser(TLRPC.User user, boolean fromCache) {
        users.put(user.id, user);
    }

    /**
     * Chats are handled the same way.
     */
    public void putChat(TLRPC.Chat chat, boolean fromCache) {
        chats.put(chat.id, chat);
    }

    public void putEncryptedChat(TLRPC.EncryptedChat encryptedChat, boolean fromCache) {
        encryptedChats.put(encryptedChat.id, encryptedChat);
    }

    public TLRPC.User getUser(long id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(long id) {
        return chats.get(id);
    }

    public TLRPC.EncryptedChat getEncryptedChat(int id) {
        return encryptedChats.get(id);
    }

    /** The loaded user or chat with this username (any case), or null. */
    public TLObject getUserOrChat(String username) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        for (TLRPC.User user : users.values()) {
            if (username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        for (TLRPC.Chat chat : chats.values()) {
            if (username.equalsIgnoreCase(chat.username)) {
                return chat;
            }
        }
        return null;
    }

    /** The dialogs of one folder (0: the main list), in the order they were put in. */
    public ArrayList<TLRPC.Dialog> getDialogs(int folderId) {
        ArrayList<TLRPC.Dialog> dialogs = new ArrayList<>();
        for (TLRPC.Dialog dialog : allDialogs) {
            if (dialog.folder_id == folderId) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** Mention counts are not kept here, so there is nothing to clear. */
    public void markMentionsAsRead(long dialogId, int topicId) {
    }

    /** Reads the dialog: its unread count drops to zero. */
    public void markDialogAsRead(long dialogId, int maxPositiveId, int maxNegativeId, int maxDate, boolean popup, int threadId, int countDiff, boolean readNow, int scheduledCount) {
        for (TLRPC.Dialog dialog : allDialogs) {
            if (dialog.id == dialogId) {
                dialog.unread_count = 0;
            }
        }
    }
}
