// Stand-in for the messenger's ChatMessageCell: one message bubble, drawn with the stored font size and bubble radius.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SharedConfig;

/**
 * A TextView in this stub; the messenger's cell is a plain view that draws its text layouts
 * itself.
 */
public class ChatMessageCell extends TextView {

    /** Stands in for the messenger's MessageObject: the message a cell shows. */
    public class MessageObject {

        public final CharSequence messageText;
        public final boolean out;

        MessageObject(CharSequence messageText, boolean out) {
            this.messageText = messageText;
            this.out = out;
        }

        /** Lays the message out again with the current font size and bubble radius. */
        public void resetLayout() {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtilities.dp(SharedConfig.fontSize));
            bubble.setCornerRadius(AndroidUtilities.dp(SharedConfig.bubbleRadius));
        }
    }

    private final GradientDrawable bubble = new GradientDrawable();
    private final MessageObject messageObject;

    public ChatMessageCell(Context context, CharSequence text, boolean out) {
        super(context);
        messageObject = new MessageObject(text, out);
        bubble.setColor(out ? 0xffefffde : 0xffffffff);
        setBackground(bubble);
        setTextColor(0xff000000);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        setText(text);
        messageObject.resetLayout();
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }
}
