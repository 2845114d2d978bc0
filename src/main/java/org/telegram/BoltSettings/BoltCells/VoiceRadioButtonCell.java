/*
 * Lays out a row with a radio 16dp from the left and, from 64dp, a vertical stack of a 16sp title
 * over a 13sp grey value line, at least 64dp tall. Each bind goes through setTextAndValue, which
 * sets both texts and the checked state and switches the divider on or off. onDraw only draws that
 * divider, and it runs only while drawing is enabled for the row.
 */
package org.telegram.BoltSettings.BoltCells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A radio row with a title and a value line under it. The radio only shows the state: taps go to
 * the row, so the list's click listener decides.
 */
public class VoiceRadioButtonCell extends FrameLayout {

    private final RadioButton radioButton;
    private final TextView textView;
    private final TextView valueTextView;
    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    public VoiceRadioButtonCell(Context context) {
        super(context);
        radioButton = new RadioButton(context);
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) radioButton.getLayoutParams()).leftMargin = AndroidUtilities.dp(16);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        texts.addView(textView);
        texts.addView(valueTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The texts start at 64dp, the same x where onDraw starts the divider, so the line lines
        // up under them.
        params.leftMargin = AndroidUtilities.dp(64);
        params.rightMargin = AndroidUtilities.dp(16);
        addView(texts, params);

        setMinimumHeight(AndroidUtilities.dp(64));
        // The divider colour is fixed here, unlike the text colours, which come from Theme.
        dividerPaint.setColor(0xffd9d9d9);
    }

    public void setTextAndValue(String text, String value, boolean divider, boolean checked) {
        textView.setText(text);
        valueTextView.setText(value);
        radioButton.setChecked(checked);
        needDivider = divider;
        // A ViewGroup skips onDraw by default, so drawing must be enabled whenever a divider is
        // wanted; without one, onDraw is skipped again.
        setWillNotDraw(!divider);
        // Forces a redraw so a reused row gains or loses the line at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line sits on the last pixel row: a 192px-tall row draws it at y = 191.
            canvas.drawLine(AndroidUtilities.dp(64), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, dividerPaint);
        }
    }
}
