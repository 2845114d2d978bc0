/*
 * Builds a screen from the fragment's arguments: createView sets up the action bar with a back
 * button and a title, then shows the string stored under "name" as 30sp text, centred across the
 * top. The screen only shows that value; it changes nothing.
 */
package org.telegram.BoltSettings.BoltComponents.ProfileMaker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The next step of the profile maker: shows the name the maker handed over under "name".
 */
public class ProfileSelector extends BaseFragment {

    public ProfileSelector(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ProfileMaker", R.string.ProfileMaker));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1, the id the back button reports, closes the fragment; any other id
                // does nothing.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        // Missing arguments and a missing "name" key both end up as empty text, not null.
        String name = arguments == null ? null : arguments.getString("name");
        TextView nameView = new TextView(context);
        nameView.setTextSize(30);
        nameView.setGravity(Gravity.CENTER);
        nameView.setText(name == null ? "" : name);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(nameView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fragmentView = frameLayout;
        return fragmentView;
    }
}
