// Stand-in for the messenger's SendMessagesHelper: sends messages; here it keeps each dialog's sent texts.
package org.telegram.messenger;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    private final HashMap<Long, ArrayList<String>> sent = new HashMap<>();

    /** One per account, made anew when the app (a new process) starts. */
    public static synchronized SendMessagesHelper getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new SendMessagesHelper();
        }
        return Instance[num];
    }

    /** Sends a text message to the dialog (replies, link previews, entities, markup and scheduling are not kept). */
    public void sendMessage(String message, long peer, Object replyToMsg, Object replyToTopMsg, Object webPage, boolean searchLinks,
                            ArrayList<Object> entities, Object replyMarkup, HashMap<String, String> params, boolean notify,
                            int scheduleDate, Object sendAnimationData, boolean updateStickersOrder) {
        ArrayList<String> texts = sent.get(peer);
        if (texts == null) {
            sent.put(peer, texts = new ArrayList<>());
        }
        texts.add(message);
    }

    /** The texts sent to the dialog, oldest first. */
    public ArrayList<String> getSentMessages(long dialogId) {
        ArrayList<String> texts = sent.get(dialogId);
        return texts != null ? texts : new ArrayList<>();
    }
}
