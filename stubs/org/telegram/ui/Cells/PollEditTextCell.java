// Stand-in for the messenger's PollEditTextCell: a row holding one text field.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextBoldCursor;

public class PollEditTextCell extends FrameLayout {

    private final EditTextBoldCursor textView;

    /**
     * The onDelete listener is ignored in this stub, so the row has no delete button; the
     * messenger's cell adds one when a listener is given.
     */
    public PollEditTextCell(Context context, View.OnClickListener onDelete) {
        super(context);
        textView = new EditTextBoldCursor(context);
        textView.setTextSize(16);
        textView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = AndroidUtilities.dp(21);
        params.rightMargin = AndroidUtilities.dp(21);
        addView(textView, params);
    }

    /** With the button off, the field's IME action is left unspecified (callers may add their own). */
    public void setShowNextButton(boolean value) {
        int options = textView.getImeOptions() & ~EditorInfo.IME_MASK_ACTION;
        textView.setImeOptions(options | (value ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_UNSPECIFIED));
    }

    public EditTextBoldCursor getTextView() {
        return textView;
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
