// Stand-in for the messenger's ProfileActivity: a user's profile, here the name, username and phone.
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class ProfileActivity extends BaseFragment {

    public ProfileActivity(Bundle args) {
        super(args);
    }

    static String userName(TLRPC.User user) {
        String name = (user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "");
        return name.trim();
    }

    @Override
    public View createView(Context context) {
        long userId = arguments.getLong("user_id", 0);
        TLRPC.User user = getMessagesController().getUser(userId);
        setUpActionBar(user != null ? userName(user) : "user " + userId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (user != null) {
            for (String line : new String[]{userName(user), user.username != null ? "@" + user.username : null, user.phone}) {
                if (line != null && !line.isEmpty()) {
                    TextView textView = new TextView(context);
                    textView.setText(line);
                    layout.addView(textView);
                }
            }
        }
        fragmentView = layout;
        return fragmentView;
    }
}
