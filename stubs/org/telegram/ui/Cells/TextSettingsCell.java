// Stand-in for the messenger's TextSettingsCell: a settings row with an optional icon, a title and a value at the right.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextSettingsCell extends DividerRow {

    private final ImageView imageView;
    private final TextView textView;
    private final TextView valueTextView;

    public TextSettingsCell(Context context) {
        super(context, true, 50);
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);

        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        imageParams.rightMargin = AndroidUtilities.dp(26);
        addView(imageView, imageParams);

        textView = title(context);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor("windowBackgroundWhiteValueText"));
        valueTextView.setTextSize(16);
        valueTextView.setSingleLine(true);
        valueTextView.setVisibility(GONE);
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, boolean divider) {
        textView.setText(text);
        valueTextView.setVisibility(GONE);
        imageView.setVisibility(GONE);
        setDivider(divider);
    }

    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        setDivider(divider);
    }

    public void setTextAndIcon(String text, int resId, boolean divider) {
        textView.setText(text);
        valueTextView.setVisibility(GONE);
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
        setDivider(divider);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setAlpha(enabled ? 1f : 0.5f);
        valueTextView.setAlpha(enabled ? 1f : 0.5f);
        imageView.setAlpha(enabled ? 1f : 0.5f);
    }
}
