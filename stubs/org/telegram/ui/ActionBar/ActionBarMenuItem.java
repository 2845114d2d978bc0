// Stand-in for the messenger's ActionBarMenuItem: an icon button of the action bar's menu, with sub items.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ActionBarMenuItem extends FrameLayout {

    public interface ActionBarMenuItemDelegate {
        void onItemClick(int id);
    }

    protected final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private LinearLayout subItems;
    private Dialog subMenu;
    private ActionBarMenuItemDelegate delegate;
    private int subMenuOpenSide;
    private boolean longClickEnabled = true;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int backgroundColor, int iconColor) {
        super(context);
        parentMenu = menu;
        if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor);
        }
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        if (iconColor != 0) {
            iconView.setColorFilter(iconColor);
        }
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnLongClickListener(v -> {
            if (longClickEnabled && hasSubMenu()) {
                toggleSubMenu();
                return true;
            }
            return false;
        });
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setLongClickEnabled(boolean value) {
        longClickEnabled = value;
    }

    /** The side of the screen the sub item list opens at: 1 the left, any other the right. */
    public void setSubMenuOpenSide(int side) {
        subMenuOpenSide = side;
    }

    /** Receives the sub item taps; without one they go to the menu's action bar. */
    public void setDelegate(ActionBarMenuItemDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean hasSubMenu() {
        return subItems != null && subItems.getChildCount() > 0;
    }

    /** Adds a row (icon and text) to the list the item opens; a tap on it closes the list and reports its id. */
    public TextView addSubItem(int id, int icon, CharSequence text) {
        if (subItems == null) {
            subItems = new LinearLayout(getContext());
            subItems.setOrientation(LinearLayout.VERTICAL);
            subItems.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        }
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTag(id);
        item.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        item.setCompoundDrawablePadding(AndroidUtilities.dp(16));
        item.setMinHeight(AndroidUtilities.dp(48));
        item.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(24), 0);
        item.setOnClickListener(v -> {
            if (subMenu != null) {
                subMenu.dismiss();
            }
            if (delegate != null) {
                delegate.onItemClick(id);
            } else if (parentMenu != null) {
                parentMenu.onItemClick(id);
            }
        });
        subItems.addView(item);
        return item;
    }

    /** Opens the list of sub items (a small dialog near the item), or closes it when it is open. */
    public void toggleSubMenu() {
        if (!hasSubMenu()) {
            return;
        }
        if (subMenu != null && subMenu.isShowing()) {
            subMenu.dismiss();
            return;
        }
        // This stub opens the list as a dialog at a top corner of the screen, where the messenger
        // shows a popup next to the item.
        if (subMenu == null) {
            subMenu = new Dialog(getContext());
            subMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);
            subMenu.setContentView(subItems);
            subMenu.setCanceledOnTouchOutside(true);
            Window window = subMenu.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.TOP | (subMenuOpenSide == 1 ? Gravity.LEFT : Gravity.RIGHT));
        }
        subMenu.show();
    }
}
