// Stand-in for the messenger's ThemePreviewMessagesCell: two sample messages that preview the chat look.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.LaunchActivity;

public class ThemePreviewMessagesCell extends LinearLayout {

    private final ChatMessageCell[] cells;

    /**
     * The parentLayout and type arguments are ignored and both sample messages are fixed, while
     * the messenger's cell picks its sample messages by type.
     */
    public ThemePreviewMessagesCell(Context context, LaunchActivity parentLayout, int type) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffdfe8ef);
        setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(11), AndroidUtilities.dp(8), AndroidUtilities.dp(11));
        cells = new ChatMessageCell[]{
                new ChatMessageCell(context, "Does this text size read well?", false),
                new ChatMessageCell(context, "Yes, and the corners look right too.", true)};
        for (ChatMessageCell cell : cells) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = cell.getMessageObject().out ? Gravity.RIGHT : Gravity.LEFT;
            params.topMargin = AndroidUtilities.dp(4);
            addView(cell, params);
        }
    }

    public ChatMessageCell[] getCells() {
        return cells;
    }
}
