// Stand-in for the messenger's ChatActivity: the chat screen, here showing whose chat it opened.
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class ChatActivity extends BaseFragment {

    public ChatActivity(Bundle args) {
        super(args);
    }

    /** The chat's title or the user's name; the id when the peer is not loaded. */
    public String getPeerName() {
        MessagesController controller = getMessagesController();
        long chatId = arguments.getLong("chat_id", 0);
        if (chatId != 0) {
            TLRPC.Chat chat = controller.getChat(chatId);
            return chat != null ? chat.title : "chat " + chatId;
        }
        long userId = arguments.getLong("user_id", 0);
        TLRPC.User user = controller.getUser(userId);
        return user != null ? ProfileActivity.userName(user) : "user " + userId;
    }

    @Override
    public View createView(Context context) {
        setUpActionBar(getPeerName());
        TextView textView = new TextView(context);
        textView.setText(getPeerName());
        fragmentView = textView;
        return fragmentView;
    }
}
