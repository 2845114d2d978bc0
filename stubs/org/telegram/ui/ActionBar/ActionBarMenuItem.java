// Stand-in for the messenger's ActionBarMenuItem: an icon button of the action bar's menu.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActionBarMenuItem extends FrameLayout {

    protected final ActionBarMenu parentMenu;
    private final ImageView iconView;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int backgroundColor, int iconColor) {
        super(context);
        parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }
}
