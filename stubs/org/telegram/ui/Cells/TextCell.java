// Stand-in for the messenger's TextCell: a settings row with an optional icon and a title.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class TextCell extends DividerRow {

    private final ImageView imageView;
    private final TextView textView;

    public TextCell(Context context) {
        super(context, true, 48);
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);

        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        imageParams.rightMargin = AndroidUtilities.dp(26);
        addView(imageView, imageParams);

        textView = title(context);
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
}
