// Stand-in for the messenger's DialogsEmptyCell: the centred notice a list shows while it has no rows.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class DialogsEmptyCell extends FrameLayout {

    private final TextView titleView;

    public DialogsEmptyCell(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setType(int value) {
        titleView.setText(value == 2 ? "Nothing here yet" : "No chats yet");
    }
}
