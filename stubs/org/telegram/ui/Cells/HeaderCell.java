// Stand-in for the messenger's HeaderCell: a section title in the accent colour.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class HeaderCell extends FrameLayout {

    private final TextView textView;

    public HeaderCell(Context context) {
        this(context, Theme.key_windowBackgroundWhiteBlueHeader, 21, 15, false);
    }

    /**
     * In this stub text2 is never read, whereas the messenger's cell adds a second, smaller line
     * of text when it is true.
     */
    public HeaderCell(Context context, String textColorKey, int padding, int topMargin, boolean text2) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Theme.getColor(textColorKey));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        params.setMargins(AndroidUtilities.dp(padding), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(padding), AndroidUtilities.dp(8));
        addView(textView, params);
    }

    public void setHeight(int value) {
        setMinimumHeight(AndroidUtilities.dp(value));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
