// Stand-in for the messenger's TextDetailSettingsCell: a settings row with a title and a detail line under it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextDetailSettingsCell extends DividerRow {

    private final TextView textView;
    private final TextView valueTextView;

    public TextDetailSettingsCell(Context context) {
        super(context, false, 64);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));

        textView = title(context);
        addView(textView);

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        valueTextView.setTextSize(13);
        valueTextView.setSingleLine(true);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(valueTextView);
    }

    public void setMultilineDetail(boolean value) {
        valueTextView.setSingleLine(!value);
        valueTextView.setEllipsize(value ? null : TextUtils.TruncateAt.END);
    }

    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        setDivider(divider);
    }
}
