// Stand-in for the messenger's FiltersSetupActivity: the chat folder setup, here showing the account's folders.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

public class FiltersSetupActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        setUpActionBar(LocaleController.getString("Folder", R.string.Folder));
        TextView textView = new TextView(context);
        // Only the folder count is shown; the messenger's screen lists and edits the folders.
        textView.setText("Folders: " + getMessagesController().dialogFilters.size());
        fragmentView = textView;
        return fragmentView;
    }
}
