// Stand-in for the messenger's TextCheckCell: a settings row with a title, an optional value line and a switch.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextCheckCell extends FrameLayout {

    private final Paint dividerPaint = new Paint();
    private final TextView textView;
    private final TextView valueTextView;
    private final Switch checkBox;
    private boolean needDivider;

    public TextCheckCell(Context context) {
        super(context);
        // The divider colour is fixed here, while the messenger's cell draws its divider with the
        // theme's shared divider paint, so a theme change recolours it there.
        dividerPaint.setColor(0xffd9d9d9);
        setMinimumHeight(AndroidUtilities.dp(50));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = DividerRow.title(context);
        texts.addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        valueTextView.setTextSize(13);
        valueTextView.setVisibility(GONE);
        texts.addView(valueTextView);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textParams.setMargins(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(70), AndroidUtilities.dp(10));
        addView(texts, textParams);

        // This is Android's own Switch with its default colours, where the messenger's cell uses
        // its own themed, animated switch.
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        checkParams.rightMargin = AndroidUtilities.dp(22);
        addView(checkBox, checkParams);
    }

    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setVisibility(GONE);
        checkBox.setChecked(checked);
        setDivider(divider);
    }

    public void setTextAndValueAndCheck(String text, String value, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(VISIBLE);
        valueTextView.setSingleLine(!multiline);
        valueTextView.setEllipsize(multiline ? null : TextUtils.TruncateAt.END);
        checkBox.setChecked(checked);
        setDivider(divider);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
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
