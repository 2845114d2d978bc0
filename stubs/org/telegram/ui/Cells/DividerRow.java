// Shared base of the row cell stand-ins that are LinearLayouts (TextCell, TextSettingsCell, CheckBoxCell, RadioCell,
// TextDetailSettingsCell): a row of a minimum height that may draw a divider line at its bottom.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

abstract class DividerRow extends LinearLayout {

    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    /** A horizontal row centres its views vertically; a vertical one stacks them from the top. */
    DividerRow(Context context, boolean horizontal, int minHeight) {
        super(context);
        dividerPaint.setColor(0xffd9d9d9);
        if (horizontal) {
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setOrientation(VERTICAL);
        }
        setMinimumHeight(AndroidUtilities.dp(minHeight));
    }

    /** The row's title: black, 16sp, on one line that ends in an ellipsis when too long. */
    static TextView title(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    void setDivider(boolean divider) {
        needDivider = divider;
        setWillNotDraw(!divider);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, dividerPaint);
        }
    }
}
