// Stand-in for the messenger's ActionBarMenu: the row of icon items at the right of the bar.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

public class ActionBarMenu extends LinearLayout {

    protected final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        parentActionBar = actionBar;
        setOrientation(HORIZONTAL);
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        // Zero colours leave the item untinted here, whereas the messenger's menu passes its
        // action bar's item colours.
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, 0, 0);
        item.setTag(id);
        item.setImageResource(icon);
        item.setOnClickListener(v -> {
            if (item.hasSubMenu()) {
                item.toggleSubMenu();
            } else {
                onItemClick(id);
            }
        });
        addView(item, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
        return item;
    }

    public void onItemClick(int id) {
        if (parentActionBar.actionBarMenuOnItemClick != null) {
            parentActionBar.actionBarMenuOnItemClick.onItemClick(id);
        }
    }
}
