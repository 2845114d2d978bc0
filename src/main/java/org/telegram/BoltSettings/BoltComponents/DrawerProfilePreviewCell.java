/*
 * Forces the header to 148dp and stacks the avatar, the name and the second line from the bottom,
 * with bottom margins of 67dp, 28dp and 9dp. setUser reads the BoltConfig flags on every call and
 * rebuilds the avatar bitmap and the background from them, so calling it again after a setting
 * changes refreshes the preview. The avatar is drawn here: a circle in a colour picked from the
 * user id, with the user's initials on it. The blurred background comes from blur and boxBlur,
 * which work on a copy of the pixels and write it back.
 */
package org.telegram.BoltSettings.BoltComponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.tgnet.TLRPC;

/**
 * A preview of the drawer's header for the signed-in user: the avatar, the name and the phone
 * number, over either the theme's header colour or, with avatarAsDrawerBackground, the avatar
 * itself stretched over the header, blurred and darkened as the settings ask.
 */
public class DrawerProfilePreviewCell extends FrameLayout {

    /** Avatar colours, chosen by the user id. */
    private static final int[] AVATAR_COLORS = {0xffd9534f, 0xffef8a3c, 0xff8b7be0, 0xff5cb85c, 0xff4bb3c8, 0xff4a8fd4, 0xffe46d9a};
    /**
     * An alpha of 0x66 is 102 of 255, so this black covers about 40% of each pixel.
     */
    private static final int DARKEN = 0x66000000;

    private final ImageView avatarView;
    private final TextView nameTextView;
    private final TextView phoneTextView;
    /**
     * The colour is read once, when the cell is made, so a later theme change is only seen by a
     * new cell.
     */
    private final ColorDrawable themeBackground = new ColorDrawable(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));

    public DrawerProfilePreviewCell(Context context) {
        super(context);
        avatarView = new ImageView(context);
        addView(avatarView, params(64, 64, Gravity.LEFT | Gravity.BOTTOM, 67));

        nameTextView = new TextView(context);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nameTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        nameTextView.setTextColor(Color.WHITE);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameTextView, params(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM, 28));

        phoneTextView = new TextView(context);
        phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        phoneTextView.setTextColor(Color.WHITE);
        phoneTextView.setSingleLine(true);
        addView(phoneTextView, params(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM, 9));
    }

    private static LayoutParams params(int width, int height, int gravity, int bottomMargin) {
        // Sizes above zero are taken as dp; MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through
        // unchanged.
        LayoutParams params = new LayoutParams(width > 0 ? AndroidUtilities.dp(width) : width, height > 0 ? AndroidUtilities.dp(height) : height, gravity);
        params.leftMargin = AndroidUtilities.dp(16);
        params.rightMargin = AndroidUtilities.dp(16);
        params.bottomMargin = AndroidUtilities.dp(bottomMargin);
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly 148dp, whatever the parent asks; the width spec passes
        // through as given.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(148), MeasureSpec.EXACTLY));
    }

    /**
     * Shows the user as the drawer header would. accounts tells whether the account list is open;
     * the preview has no account list, so it changes nothing here.
     */
    public void setUser(TLRPC.User user, boolean accounts) {
        // A null user leaves the cell showing whatever it showed before.
        if (user == null) {
            return;
        }
        String name = join(user.first_name, user.last_name);
        nameTextView.setText(name);
        // By default the second line is "+" and the phone number; with showUserNameInsteadOfMobile
        // it is "@" and the username. An empty field gives empty text either way.
        if (!BoltConfig.showUserNameInsteadOfMobile) {
            phoneTextView.setText(TextUtils.isEmpty(user.phone) ? "" : "+" + user.phone);
        } else {
            phoneTextView.setText(TextUtils.isEmpty(user.username) ? "" : "@" + user.username);
        }
        // An empty second line is GONE, so it takes no space.
        phoneTextView.setVisibility(phoneTextView.length() > 0 ? View.VISIBLE : View.GONE);

        // The id is a long, and a negative id gives a negative remainder, so abs keeps the index
        // in 0..6. For example, id 12 gives 12 % 7 = 5, and id -12 gives -5, then 5; both pick
        // 0xff4a8fd4.
        int color = AVATAR_COLORS[(int) Math.abs(user.id % AVATAR_COLORS.length)];
        String initials = initials(user.first_name, user.last_name);
        int size = AndroidUtilities.dp(64);
        Bitmap avatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Canvas canvas = new Canvas(avatar);
        // A radius of half the side makes the circle fill the square, leaving the corners
        // transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        drawInitials(canvas, initials, size, size);
        avatarView.setImageBitmap(avatar);

        Drawable background;
        if (BoltConfig.avatarAsDrawerBackground) {
            // Small on purpose: the drawable stretches it over the header, which softens it further.
            int width = 96, height = 48;
            Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(backgroundBitmap);
            // The avatar colour fills the small bitmap, and the initials are drawn at 45% of its
            // 48px height, about 21.6px.
            canvas.drawColor(color);
            drawInitials(canvas, initials, width, height);
            if (BoltConfig.avatarBackgroundBlur) {
                // Radius 4 averages a window of up to 9 pixels in each direction. The blur runs
                // before the darkening layer is added.
                blur(backgroundBitmap, 4);
            }
            if (BoltConfig.avatarBackgroundDarken) {
                // drawColor blends the translucent black over every pixel, so the background
                // darkens evenly.
                canvas.drawColor(DARKEN);
            }
            // The BitmapDrawable is scaled to the view's bounds, so the 96x48 bitmap is stretched
            // over the full header.
            background = new BitmapDrawable(getResources(), backgroundBitmap);
        } else {
            background = themeBackground;
        }
        setBackground(background);
    }

    /**
     * Each part is trimmed, and the space goes in only when both parts are present: (" Ann ",
     * null) gives "Ann", and ("Ann", "Lee") gives "Ann Lee".
     */
    private static String join(String first, String last) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            builder.append(first.trim());
        }
        if (!TextUtils.isEmpty(last)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(last.trim());
        }
        return builder.toString();
    }

    private static String initials(String first, String last) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            // Taking a code point rather than a char keeps a character outside the BMP whole.
            builder.appendCodePoint(first.trim().codePointAt(0));
        }
        if (!TextUtils.isEmpty(last)) {
            builder.appendCodePoint(last.trim().codePointAt(0));
        }
        return builder.toString().toUpperCase();
    }

    private static void drawInitials(Canvas canvas, String initials, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 0.45f);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centred on height / 2.
        canvas.drawText(initials, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }

    /** A box blur, run twice across and twice down, on the bitmap's pixels in place. */
    private static void blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels copies the bitmap into the array; the blur works on that copy, and setPixels
        // writes it back at the end.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // Across: each run is a row of width pixels, one apart, and row l starts at l * width.
            // Down: each run is a column of height pixels, width apart, and column l starts at l.
            // Running both twice gives a smoother result than a single box.
            boxBlur(pixels, width, height, radius, 1, width);
            boxBlur(pixels, height, width, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Averages each run of `length` pixels (step apart; runs lineStep apart) over a window of 2r+1. */
    private static void boxBlur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        // Each run is copied first because pixels is overwritten as it goes; without the copy,
        // later averages would read values that are already blurred.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the ends, so the count shrinks there: at i = 0 with
                // radius 4, k runs 0..4 and count is 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    count++;
                }
                // Each channel is divided with integer division, so fractions are dropped.
                pixels[start + i * step] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
    }
}
