package org.telegram.BoltSettings.BoltComponents;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The message beautifier. Its row in the chat settings is hidden, so it is only a titled
 * screen that goes back.
 */
public class TextNicerActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("MessageBeautifier", R.string.MessageBeautifier));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only -1, the back button set above, finishes the fragment. Any other id does
                // nothing.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        // An empty layout, so the screen shows only the action bar.
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
