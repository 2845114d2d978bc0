// Stand-in for the messenger's Theme: a fixed light theme (colour per key) and plain drawables.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;

import java.util.HashMap;

public class Theme {

    public static final String key_actionBarActionModeDefaultSelector = "actionBarActionModeDefaultSelector";
    public static final String key_actionBarDefaultSelector = "actionBarDefaultSelector";
    public static final String key_avatar_backgroundActionBarBlue = "avatar_backgroundActionBarBlue";
    public static final String key_chats_actionBackground = "chats_actionBackground";
    public static final String key_chats_actionIcon = "chats_actionIcon";
    public static final String key_chats_actionPressedBackground = "chats_actionPressedBackground";
    public static final String key_dialogRadioBackgroundChecked = "dialogRadioBackgroundChecked";
    public static final String key_dialogTextBlack = "dialogTextBlack";
    public static final String key_dialogTextBlue2 = "dialogTextBlue2";
    public static final String key_dialogTextHint = "dialogTextHint";
    public static final String key_radioBackground = "radioBackground";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundGrayShadow = "windowBackgroundGrayShadow";
    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";
    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteBlueHeader = "windowBackgroundWhiteBlueHeader";
    public static final String key_windowBackgroundWhiteGrayIcon = "windowBackgroundWhiteGrayIcon";
    public static final String key_windowBackgroundWhiteGrayText = "windowBackgroundWhiteGrayText";
    public static final String key_windowBackgroundWhiteGrayText4 = "windowBackgroundWhiteGrayText4";

    /** Colour of keys the map does not name: dark text. */
    private static final int DEFAULT_COLOR = 0xff222222;
    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put(key_actionBarActionModeDefaultSelector, 0x0f000000);
        colors.put(key_actionBarDefaultSelector, 0x33ffffff);
        colors.put(key_avatar_backgroundActionBarBlue, 0xff527da3);
        colors.put(key_chats_actionBackground, 0xff65a9e0);
        colors.put(key_chats_actionIcon, 0xffffffff);
        colors.put(key_chats_actionPressedBackground, 0xff5798cc);
        colors.put(key_dialogRadioBackgroundChecked, 0xff3a8fd6);
        colors.put(key_dialogTextBlack, 0xff222222);
        colors.put(key_dialogTextBlue2, 0xff3a8fd6);
        colors.put(key_dialogTextHint, 0xff979797);
        colors.put(key_radioBackground, 0xffb3b3b3);
        colors.put(key_windowBackgroundGray, 0xfff0f0f0);
        colors.put(key_windowBackgroundGrayShadow, 0xffd6d6d6);
        colors.put(key_windowBackgroundWhite, 0xffffffff);
        colors.put(key_windowBackgroundWhiteBlackText, 0xff222222);
        colors.put(key_windowBackgroundWhiteBlueHeader, 0xff3a8fd6);
        colors.put(key_windowBackgroundWhiteGrayIcon, 0xff737373);
        colors.put(key_windowBackgroundWhiteGrayText, 0xff8a8a8a);
        colors.put(key_windowBackgroundWhiteGrayText4, 0xff808080);
        colors.put("windowBackgroundWhiteValueText", 0xff3a8fd6);
        colors.put("key_sheet_other", 0xff8a8a8a);
        colors.put("player_actionBarSelector", 0x0f000000);
    }

    public static final TextPaint chat_msgTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : DEFAULT_COLOR;
    }

    /** The drawable resource tinted with the key's colour. */
    public static Drawable getThemedDrawable(Context context, int resId, String key) {
        Drawable drawable = context.getResources().getDrawable(resId, null).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(getColor(key), PorterDuff.Mode.MULTIPLY));
        return drawable;
    }

    /** A transparent background that shows the colour while pressed; maskType is not used. */
    public static Drawable createSelectorDrawable(int color, int maskType) {
        // The messenger builds a ripple on newer Android; this stub only switches to the flat
        // colour while pressed.
        return selector(new ColorDrawable(0), new ColorDrawable(color));
    }

    public static Drawable createSimpleSelectorCircleDrawable(int size, int defaultColor, int pressedColor) {
        return selector(circle(size, defaultColor), circle(size, pressedColor));
    }

    public static Drawable createSimpleSelectorRoundRectDrawable(int rad, int defaultColor, int pressedColor) {
        return selector(roundRect(rad, defaultColor), roundRect(rad, pressedColor));
    }

    /** An edit field's underline: a 1dp (2dp when focused) line at the bottom edge. */
    public static Drawable createEditTextDrawable(Context context, boolean alert) {
        // The messenger tints its own underline images; this stub draws the lines with shapes
        // instead.
        int color = getColor(alert ? key_dialogTextHint : key_windowBackgroundWhiteGrayText);
        return selector(underline(AndroidUtilities.dp(1), color), underline(AndroidUtilities.dp(2), getColor(key_dialogTextBlue2)), android.R.attr.state_focused);
    }

    private static Drawable selector(Drawable normal, Drawable pressed) {
        return selector(normal, pressed, android.R.attr.state_pressed);
    }

    private static Drawable selector(Drawable normal, Drawable active, int state) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{state}, active);
        drawable.addState(new int[0], normal);
        return drawable;
    }

    private static Drawable circle(int size, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }

    private static Drawable roundRect(int rad, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(rad);
        drawable.setColor(color);
        return drawable;
    }

    private static Drawable underline(int width, int color) {
        GradientDrawable line = new GradientDrawable();
        line.setStroke(width, color);
        return new InsetDrawable(line, -width, -width, -width, 0);
    }
}
