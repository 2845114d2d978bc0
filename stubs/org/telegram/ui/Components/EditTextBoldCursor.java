// Stand-in for the messenger's EditTextBoldCursor: an EditText whose hint colour and cursor height can be set.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

public class EditTextBoldCursor extends EditText {

    public EditTextBoldCursor(Context context) {
        super(context);
    }

    public void setHintColor(int color) {
        setHintTextColor(color);
    }

    /** A cursor of that height in pixels, 2px wide, in the text colour. */
    public void setCursorSize(int size) {
        GradientDrawable cursor = new GradientDrawable();
        cursor.setColor(getCurrentTextColor());
        cursor.setSize(2, size);
        setTextCursorDrawable(cursor);
    }
}
