/*
 * Runs a single-activity screen stack: fragmentsStack holds the fragments in order, and only the
 * last one has its view attached, inside container. presentFragment creates a fragment and pushes
 * it, pausing (and optionally destroying) the previous top. finishFragment and back presses pop
 * fragments, and the activity finishes once the stack is empty. Each push, pop or rebuild ends in
 * showLastFragment, which swaps the container's content for the top fragment's layout and resumes
 * it. The stack starts with ScreenListFragment, whose rows each build and push one settings
 * screen.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.BoltSettings.Settings.ChatListMainPage.BoltChatMainActivity;
import org.telegram.BoltSettings.Settings.ChatListMainPage.MainPageIconsActivity;
import org.telegram.BoltSettings.Settings.ContactChangeFragment;
import org.telegram.BoltSettings.Settings.MainMenu.BoltMainMenuActivity;
import org.telegram.BoltSettings.BoltComponents.ProfileMaker.ProfileMakerActivity;
import org.telegram.BoltSettings.Settings.ChatSettings.BoltChatSettings;
import org.telegram.BoltSettings.Settings.Forward.BoltForwardSettingsActivity;
import org.telegram.BoltSettings.Settings.BoltgramAbout;
import org.telegram.BoltSettings.Settings.Translatore.TransFragment;
import org.telegram.BoltSettings.Settings.BoltToastNotifiActivity;
import org.telegram.BoltSettings.Settings.PassCode.PasscodeOrPatternLock;
import org.telegram.BoltSettings.Settings.LockChats.LockChatMainSettings;
import org.telegram.BoltSettings.Settings.ContactChange.BoltContactChangeActivity;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The launcher: keeps the stack of settings screens and opens on a list of them.
 */
public class LaunchActivity extends Activity {

    /**
     * The top is the last element; index 0 is the start list pushed in onCreate.
     */
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    /**
     * Holds only the top fragment's view; showLastFragment empties it before each attach.
     */
    private FrameLayout container;
    private FrameLayout drawerLayoutContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        drawerLayoutContainer = new FrameLayout(this);
        drawerLayoutContainer.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(drawerLayoutContainer);
        // The stack is empty here, so nothing is paused and removeLast has no effect.
        presentFragment(new ScreenListFragment(), false);
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        fragment.setParentActivity(this);
        // A fragment that refuses creation is not pushed, and the previous top stays resumed and
        // shown.
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
            // With removeLast the new fragment replaces the old top instead of stacking on it, so
            // back returns to the fragment below.
            if (removeLast) {
                fragmentsStack.remove(previous);
                previous.onFragmentDestroy();
            }
        }
        fragmentsStack.add(fragment);
        showLastFragment();
        return true;
    }

    public void finishFragment(BaseFragment fragment) {
        // A fragment not in the stack, such as one already finished, is ignored, so a repeated
        // call does nothing.
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.onPause();
        fragment.onFragmentDestroy();
        // Popping the last fragment closes the activity instead of leaving an empty container.
        if (fragmentsStack.isEmpty()) {
            finish();
        } else {
            showLastFragment();
        }
    }

    /**
     * Drops the views of the fragments in the stack and builds them again; with last false the
     * top fragment keeps its view.
     */
    public void rebuildAllFragments(boolean last) {
        // Example: three fragments with last false give size 2, so indices 0 and 1 lose their
        // views and the top at index 2 is left alone before showLastFragment rebuilds the screen.
        int size = fragmentsStack.size() - (last ? 0 : 1);
        for (int a = 0; a < size; a++) {
            fragmentsStack.get(a).clearViews();
        }
        showLastFragment();
    }

    /** The window's root: the fragment container, and over it what fragments add (a passcode screen). */
    public FrameLayout getDrawerLayoutContainer() {
        return drawerLayoutContainer;
    }

    public BaseFragment getLastFragment() {
        // Returns null on an empty stack; onBackPressed checks for that.
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    private void showLastFragment() {
        BaseFragment fragment = getLastFragment();
        // Expects a non-empty stack, since the top fragment's layout is built right after. The old
        // view is removed first, so at most one fragment's view sits in the container.
        container.removeAllViews();
        container.addView(fragment.createLayout(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.onResume();
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getLastFragment();
        // The top fragment's own onBackPressed runs first and must return true to be popped. With
        // only one fragment left, its answer is ignored and the default back action runs. With
        // more than one fragment and a false answer, nothing happens.
        if (fragment != null && fragment.onBackPressed() && fragmentsStack.size() > 1) {
            finishFragment(fragment);
        } else if (fragment != null && fragmentsStack.size() <= 1) {
            super.onBackPressed();
        }
    }

    /**
     * The first screen: one row for each settings screen, each presenting that screen.
     */
    public static class ScreenListFragment extends BaseFragment {

        /**
         * One row of the start list: key and resId go to LocaleController.getString for the row
         * text, and opener builds the fragment pushed on a tap.
         */
        public static class Screen {
            public final String key;
            public final int resId;
            public final Supplier<BaseFragment> opener;

            Screen(String key, int resId, Supplier<BaseFragment> opener) {
                this.key = key;
                this.resId = resId;
                this.opener = opener;
            }
        }

        /**
         * Rows appear in this array's order.
         */
        public static final Screen[] SCREENS = {
                new Screen("Drawer", R.string.Drawer, BoltMainMenuActivity::new),
                new Screen("ChatListMainPage", R.string.ChatListMainPage, BoltChatMainActivity::new),
                new Screen("MainPageIcons", R.string.MainPageIcons, MainPageIconsActivity::new),
                new Screen("ContactChanges", R.string.ContactChanges, ContactChangeFragment::new),
                new Screen("TypesOfContactChangesThatShouldBeSaved", R.string.TypesOfContactChangesThatShouldBeSaved, BoltContactChangeActivity::new),
                new Screen("ChatSettings", R.string.ChatSettings, BoltChatSettings::new),
                new Screen("Forward", R.string.Forward, BoltForwardSettingsActivity::new),
                new Screen("ProfileMaker", R.string.ProfileMaker, ProfileMakerActivity::new),
                new Screen("Translator", R.string.Translator, () -> {
                    // Built when the row is tapped, so dialog_id is the client user id of
                    // whichever account is selected at that moment.
                    Bundle args = new Bundle();
                    args.putLong("dialog_id", UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId());
                    return new TransFragment(args);
                }),
                new Screen("ToastNotifications", R.string.ToastNotifications, BoltToastNotifiActivity::new),
                new Screen("PasscodeOrPatternLock", R.string.PasscodeOrPatternLock, PasscodeOrPatternLock::new),
                new Screen("LockChat", R.string.LockChat, LockChatMainSettings::new),
                new Screen("About", R.string.About, BoltgramAbout::new),
        };

        @Override
        public View createView(Context context) {
            actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (Screen screen : SCREENS) {
                TextView row = new TextView(context);
                row.setText(LocaleController.getString(screen.key, screen.resId));
                row.setTextSize(16);
                row.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(14), AndroidUtilities.dp(21), AndroidUtilities.dp(14));
                // opener.get() runs on each click, so every tap pushes a new fragment instance.
                row.setOnClickListener(v -> presentFragment(screen.opener.get()));
                list.addView(row);
            }
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(list);
            fragmentView = scrollView;
            return fragmentView;
        }
    }
}
