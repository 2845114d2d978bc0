package org.telegram.BoltSettings.BoltCells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A sheet row: a radio tinted with the given colours, an icon and a text. The radio only shows
 * the state; the row takes the tap.
 */
public class BoltRadioColorCell extends FrameLayout {

    private final RadioButton radioButton;
    private final ImageView imageView;
    private final TextView textView;

    public BoltRadioColorCell(Context context) {
        super(context);
        radioButton = new RadioButton(context);
        radioButton.setClickable(false);
        // With focus also turned off, keyboard navigation skips the radio and lands on the row.
        radioButton.setFocusable(false);
        LayoutParams radioParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        radioParams.leftMargin = AndroidUtilities.dp(18);
        addView(radioButton, radioParams);

        imageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The icon spans 60dp to 84dp, so the text, starting at 96dp, keeps a 12dp gap after it.
        imageParams.leftMargin = AndroidUtilities.dp(60);
        addView(imageView, imageParams);

        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setSingleLine(true);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textParams.leftMargin = AndroidUtilities.dp(96);
        textParams.rightMargin = AndroidUtilities.dp(16);
        addView(textView, textParams);

        setMinimumHeight(AndroidUtilities.dp(50));
    }

    /**
     * ColorStateList uses the first state set that matches: a checked radio matches state_checked
     * and takes color2, and the empty set matches every other state, so an unchecked radio takes
     * color1. For example, setCheckColor(grey, blue) shows blue only while checked.
     */
    public void setCheckColor(int color1, int color2) {
        radioButton.setButtonTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{color2, color1}));
    }

    public void setTextAndValue(String text, int iconRes, boolean checked) {
        textView.setText(text);
        imageView.setImageResource(iconRes);
        radioButton.setChecked(checked);
    }
}
