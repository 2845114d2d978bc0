// Stand-in for the messenger's ActionBar: back button, title, subtitle and a menu of items.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ActionBar extends FrameLayout {

    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    public ActionBarMenuOnItemClick actionBarMenuOnItemClick;
    private final ImageView backButton;
    private final TextView titleView;
    private final TextView subtitleView;
    private ActionBarMenu menu;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(0xff527da3);
        setMinimumHeight(AndroidUtilities.dp(56));
        backButton = new ImageView(context);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            if (actionBarMenuOnItemClick != null) {
                actionBarMenuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(0xffd7e8f7);
        subtitleView.setTextSize(14);
        subtitleView.setVisibility(GONE);
        titles.addView(titleView);
        titles.addView(subtitleView);
        addView(titles, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) titles.getLayoutParams()).leftMargin = AndroidUtilities.dp(64);
    }

    public void setBackButtonImage(int resource) {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? GONE : VISIBLE);
    }

    /**
     * This does nothing here, whereas the messenger's bar makes room for the status bar above its
     * content when this is true.
     */
    public void setOccupyStatusBar(boolean value) {
    }

    public void setAllowOverlayTitle(boolean value) {
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
        return menu;
    }
}
