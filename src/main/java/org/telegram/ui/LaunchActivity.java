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

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The launcher: keeps the stack of settings screens and opens on a list of them.
 */
public class LaunchActivity extends Activity {

    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        presentFragment(new ScreenListFragment(), false);
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        fragment.setParentActivity(this);
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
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
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.onPause();
        fragment.onFragmentDestroy();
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
        int size = fragmentsStack.size() - (last ? 0 : 1);
        for (int a = 0; a < size; a++) {
            fragmentsStack.get(a).clearViews();
        }
        showLastFragment();
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    private void showLastFragment() {
        BaseFragment fragment = getLastFragment();
        container.removeAllViews();
        container.addView(fragment.createLayout(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.onResume();
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getLastFragment();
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

        public static final Screen[] SCREENS = {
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
