// Stand-in for the messenger's RadioCell: a list row with a title and a radio button at the right.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class RadioCell extends DividerRow {

    private final TextView textView;
    private final RadioButton radioButton;

    public RadioCell(Context context) {
        super(context, true, 50);
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(16), 0);

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(16);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        radioButton = new RadioButton(context);
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A row takes the whole width of its list, whatever layout params the list gives it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setText(String text, boolean checked, boolean divider) {
        textView.setText(text);
        radioButton.setChecked(checked);
        setDivider(divider);
    }
}
