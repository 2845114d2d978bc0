// Stand-in for the messenger's CheckBoxCell: a row with a check box, a title and an optional value.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class CheckBoxCell extends DividerRow {

    private final CheckBox checkBox;
    private final TextView textView;
    private final TextView valueTextView;

    /**
     * The type argument is not read in this stub, whereas the messenger's cell chooses its layout
     * and colours from it.
     */
    public CheckBoxCell(Context context, int type) {
        super(context, true, 50);
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(21), 0);

        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.rightMargin = AndroidUtilities.dp(16);
        addView(checkBox, checkParams);

        textView = title(context);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor("windowBackgroundWhiteValueText"));
        valueTextView.setTextSize(16);
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        checkBox.setChecked(checked);
        setDivider(divider);
    }

    /**
     * The animated flag is ignored in this stub, so the check mark changes at once; the
     * messenger's cell passes the flag on to its check box and animates the change.
     */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }
}
