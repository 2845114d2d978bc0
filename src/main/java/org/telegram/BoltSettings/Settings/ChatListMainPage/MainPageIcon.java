/*
 * Draws a row with a fixed 50dp height, plus one pixel when it has a divider: a single-line label
 * on the left and a 24dp slot on the right. The slot shows either a resource icon (setTextAndIcon)
 * or an oval colour swatch (setTextAndColor). A tint from setIconColor stays through
 * setTextAndIcon but is cleared by setTextAndColor, so call it after binding an icon. Both bind
 * methods go through setDivider, which changes the height and triggers a relayout only when the
 * divider state flips.
 */
package org.telegram.BoltSettings.Settings.ChatListMainPage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A list row with a label on the left and, on the right, either an icon or a round swatch of a
 * colour. A divider line is drawn under the row when asked for.
 */
public class MainPageIcon extends FrameLayout {

    private final TextView textView;
    private final ImageView imageView;
    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    public MainPageIcon(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textParams.leftMargin = AndroidUtilities.dp(21);
        // The icon spans 21dp to 45dp from the right edge, so a 64dp right margin keeps the label
        // clear of it.
        textParams.rightMargin = AndroidUtilities.dp(64);
        addView(textView, textParams);

        imageView = new ImageView(context);
        // CENTER draws the drawable at its own size without scaling, so an icon larger than 24dp
        // is cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams imageParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24), Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        imageParams.rightMargin = AndroidUtilities.dp(21);
        addView(imageView, imageParams);

        dividerPaint.setColor(Theme.getColor(Theme.key_windowBackgroundGrayShadow));
        // A ViewGroup skips onDraw by default; without this call the divider would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3, dp(50) is 150px, so a row with a divider is 151px tall and the line at y =
        // 150 falls just below the content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    public void setTextAndIcon(String text, int resId, boolean divider) {
        textView.setText(text);
        imageView.setImageResource(resId);
        setDivider(divider);
    }

    /** Shows the colour as a filled circle in place of the icon. */
    public void setTextAndColor(String text, int color, boolean divider) {
        textView.setText(text);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        // CENTER uses the drawable's own size, so this size is what makes the swatch 24dp across.
        swatch.setSize(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        // Clears any tint left by setIconColor; SRC_IN would otherwise repaint the swatch in the
        // tint colour.
        imageView.setColorFilter(null);
        imageView.setImageDrawable(swatch);
        setDivider(divider);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setIconColor(int color) {
        // SRC_IN keeps the icon's alpha shape and replaces its colours with this one.
        imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    private void setDivider(boolean divider) {
        // The height depends on the divider, so a relayout is requested only when it flips; the
        // redraw below happens on every bind.
        if (needDivider != divider) {
            needDivider = divider;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line starts at 21dp, level with the label's left margin.
            canvas.drawLine(AndroidUtilities.dp(21), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, dividerPaint);
        }
    }
}
