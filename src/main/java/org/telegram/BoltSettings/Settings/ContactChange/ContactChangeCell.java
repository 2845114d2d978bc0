/*
 * Lays out a full-width row, exactly 64dp tall: a 46dp round avatar 13dp from the left, then, from
 * 72dp, a 17sp name line at 10dp from the top over a 14sp grey line at 35dp. setUser, setName and
 * setAbout each fill one part and can be called separately. A click listener can go on the avatar,
 * and openPic opens the given user's profile.
 */
package org.telegram.BoltSettings.Settings.ContactChange;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

/** One stored contact change: the user's avatar, name and an "about" line (when it changed). */
public class ContactChangeCell extends FrameLayout {

    private static final int[] AVATAR_COLORS = {0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d, 0xff5fbed5, 0xff549cdd, 0xfff2749a};

    private final TextView avatarView;
    private final TextView nameTextView;
    private final TextView aboutTextView;

    public ContactChangeCell(Context context) {
        super(context);
        avatarView = new TextView(context);
        avatarView.setGravity(Gravity.CENTER);
        avatarView.setTextColor(0xffffffff);
        avatarView.setTextSize(18);
        addView(avatarView, new LayoutParams(AndroidUtilities.dp(46), AndroidUtilities.dp(46), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) avatarView.getLayoutParams()).leftMargin = AndroidUtilities.dp(13);

        nameTextView = addText(context, 17, 0xff222222, 10);
        aboutTextView = addText(context, 14, 0xff8a8a8a, 35);
    }

    private TextView addText(Context context, int size, int color, int top) {
        TextView textView = new TextView(context);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        params.leftMargin = AndroidUtilities.dp(72);
        params.rightMargin = AndroidUtilities.dp(16);
        params.topMargin = AndroidUtilities.dp(top);
        addView(textView, params);
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is whatever size the parent offers, made EXACTLY so MATCH_PARENT texts fill
        // it; the height is always 64dp.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64), MeasureSpec.EXACTLY));
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }

    public void setAbout(String about) {
        aboutTextView.setText(about);
    }

    /** Shows the user's avatar: the first letter of the name on a colour chosen by the user id. */
    public void setUser(TLRPC.User user) {
        // The first name is used when it is non-empty, else the last name; if both are empty or
        // null, the avatar has no letter.
        String name = user.first_name != null && user.first_name.length() > 0 ? user.first_name : user.last_name;
        // One character, upper-cased: "anna" shows "A".
        avatarView.setText(name != null && name.length() > 0 ? name.substring(0, 1).toUpperCase() : "");
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // abs keeps a negative id in range: id 10 gives 10 % 7 = 3, which picks 0xff76c84d, and id
        // -10 gives the same.
        circle.setColor(AVATAR_COLORS[(int) Math.abs(user.id % AVATAR_COLORS.length)]);
        // Each bind makes its own circle, so reused rows do not share one drawable.
        avatarView.setBackground(circle);
    }

    public void setAvatarImageViewClickListener(OnClickListener listener) {
        // Only the avatar takes this listener; the rest of the row is not affected.
        avatarView.setOnClickListener(listener);
    }

    /** The photo viewer belongs to the messenger around this module: opens the user's profile. */
    public void openPic(long userId) {
        // The cell's context must be a LaunchActivity, since it is cast to one below to present
        // the profile; the user id goes into the arguments under "user_id".
        Bundle args = new Bundle();
        args.putLong("user_id", userId);
        ((LaunchActivity) getContext()).presentFragment(new ProfileActivity(args));
    }
}
