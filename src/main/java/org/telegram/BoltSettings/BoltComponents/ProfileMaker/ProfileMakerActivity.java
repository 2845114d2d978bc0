/*
 * Shows a screen where the user edits a name, prefilled from the current account's first and last
 * name, and then passes it on. createView builds the action bar with a back item and a done item,
 * places a title and an edit cell in a white FrameLayout, and keeps the cell in a field. On done,
 * the click handler reads the cell's text at that moment and opens ProfileSelector with it in a
 * Bundle. The back item only closes the screen. The handler relies on the cell that createView
 * creates.
 */
package org.telegram.BoltSettings.BoltComponents.ProfileMaker;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.PollEditTextCell;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;

public class ProfileMakerActivity extends BaseFragment {
    /**
     * Item id that is registered with the menu and matched again in the click handler. It must
     * differ from -1, which the handler treats as back.
     */
    private static int menu_done = 1;
    private PollEditTextCell cell;

    @Override
    public View createView(final Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ProfileMaker", R.string.ProfileMaker));
        // On tablets the action bar is not laid out under the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        ActionBarMenu menu = actionBar.createMenu();

        menu.addItem(menu_done, R.drawable.ic_ab_done);

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == menu_done){
                    Bundle bundle = new Bundle();
                    bundle.putString("name", cell.getText().toString());
                    // Passing true opens ProfileSelector in place of this screen instead of
                    // stacking it on top.
                    presentFragment(new ProfileSelector(bundle), true);
                }
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));

        TextView textView = new TextView(context);
        textView.setTextSize(18);
        textView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));

        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

        textView.setText(LocaleController.getString("EnterNameForProfileMaker", R.string.EnterNameForProfileMaker));
        frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 5, 30, 10, 10));

        cell = new PollEditTextCell(getParentActivity(), null);
        cell.setShowNextButton(false);

        EditTextBoldCursor editText = cell.getTextView();
        editText.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        editText.setHintColor(Theme.getColor(Theme.key_dialogTextHint));
        // This size is in dp, so unlike the 18 sp title it does not follow the system font scale.
        // The cursor height set below matches it at 30 dp.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        editText.setBackground(Theme.createEditTextDrawable(getParentActivity(), true));
        // OR-ing keeps any IME options the cell already set and adds the Done action.
        editText.setImeOptions(editText.getImeOptions() | EditorInfo.IME_ACTION_DONE);
        editText.setCursorSize(AndroidUtilities.dp(30));
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();

        // First and last name are joined with a space, and any part that is null or empty is
        // skipped. With no name at all the field starts empty.
        String text = "";
        // For example, first name Ann and last name Lee give "Ann Lee", while only a last name Lee
        // gives "Lee" with no leading space.
        if (user.first_name != null && user.first_name.length() > 0) {
            text += user.first_name;
        }
        if (user.last_name != null && user.last_name.length() > 0) {
            text += text.length() > 0 ? " " + user.last_name : user.last_name;
        }

        editText.setText(text);
        editText.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // This replaces the whole input type, so any flags the cell set earlier are dropped and
        // the field takes plain text.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        frameLayout.addView(cell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 5, 70, 5, 0));

        View shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.header_shadow_reverse);
        // The 48 dp bottom margin lifts the shadow off the bottom edge, and this translation moves
        // it back down by the same amount when it is drawn.
        shadowView.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        return fragmentView;
    }
}
