// Stand-in for the messenger's ColorPicker: a colour swatch and a hex field (#AARRGGBB or #RRGGBB) to type a colour.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

import java.util.Locale;

public class ColorPicker extends LinearLayout {

    public interface ColorPickerDelegate {
        void setColor(int color, int num, boolean applyNow);
    }

    private final ColorPickerDelegate delegate;
    private final View swatch;
    private final EditText hexField;
    private int color;
    private boolean settingText;

    /**
     * The hasMenu argument is ignored, and there is no colour wheel or brightness control, so a
     * colour can only be typed as hex, while the messenger's picker also lets it be chosen by
     * touch.
     */
    public ColorPicker(Context context, boolean hasMenu, ColorPickerDelegate delegate) {
        super(context);
        this.delegate = delegate;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = AndroidUtilities.dp(16);
        setPadding(pad, pad, pad, pad);

        swatch = new View(context);
        addView(swatch, new LayoutParams(AndroidUtilities.dp(96), AndroidUtilities.dp(96)));

        hexField = new EditText(context);
        hexField.setSingleLine(true);
        hexField.setGravity(Gravity.CENTER);
        hexField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingText) {
                    typed(s.toString());
                }
            }
        });
        addView(hexField, new LayoutParams(AndroidUtilities.dp(160), LayoutParams.WRAP_CONTENT));
    }

    /** A complete colour in the field becomes the picked colour and goes to the delegate; anything else is ignored. */
    private void typed(String text) {
        String hex = text.startsWith("#") ? text.substring(1) : text;
        if ((hex.length() != 6 && hex.length() != 8) || !hex.matches("[0-9a-fA-F]+")) {
            return;
        }
        int value = (int) Long.parseLong(hex, 16);
        color = hex.length() == 6 ? 0xff000000 | value : value;
        swatch.setBackgroundColor(color);
        if (delegate != null) {
            delegate.setColor(color, 0, true);
        }
    }

    /** Shows the colour (num: which colour of the picker; this one has only colour 0). */
    public void setColor(int color, int num) {
        this.color = color;
        swatch.setBackgroundColor(color);
        settingText = true;
        hexField.setText(String.format(Locale.US, "#%08X", color));
        settingText = false;
    }

    public int getColor() {
        return color;
    }
}
