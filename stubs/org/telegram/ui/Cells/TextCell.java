// Stand-in for the messenger's TextCell: a settings row with an optional icon and a title.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextCell extends LinearLayout {

    private final Paint dividerPaint = new Paint();
    private final ImageView imageView;
    private final TextView textView;
    private boolean needDivider;

    public TextCell(Context context) {
        super(context);
        dividerPaint.setColor(0xffd9d9d9);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(48));
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);

        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        imageParams.rightMargin = AndroidUtilities.dp(26);
        addView(imageView, imageParams);

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** A row takes the whole width of its list, whatever layout params the list gives it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setText(String text, boolean divider) {
        textView.setText(text);
        imageView.setVisibility(GONE);
        setDivider(divider);
    }

    public void setTextAndIcon(String text, int resId, boolean divider) {
        textView.setText(text);
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
        setDivider(divider);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    private void setDivider(boolean divider) {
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
