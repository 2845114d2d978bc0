// Stand-in for the messenger's BaseFragment: one screen on LaunchActivity's stack.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

public class BaseFragment {

    protected View fragmentView;
    protected ActionBar actionBar;
    protected Bundle arguments;
    /**
     * The parent here is LaunchActivity itself; in the messenger it is a navigation layout, and
     * getParentActivity() returns that layout's activity.
     */
    protected LaunchActivity parentLayout;
    protected Dialog visibleDialog;
    protected int currentAccount = UserConfig.selectedAccount;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public void setParentActivity(LaunchActivity activity) {
        parentLayout = activity;
    }

    public Activity getParentActivity() {
        return parentLayout;
    }

    public LaunchActivity getParentLayout() {
        return parentLayout;
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public SendMessagesHelper getSendMessagesHelper() {
        return SendMessagesHelper.getInstance(currentAccount);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
    }

    public View createView(Context context) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean onBackPressed() {
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    /** Builds the action bar and the fragment's view once, stacked in one column. */
    public View createLayout(Context context) {
        if (fragmentView == null) {
            actionBar = new ActionBar(context);
            View view = createView(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            fragmentView = view;
            layout.setTag(this);
            rootLayout = layout;
        }
        return rootLayout;
    }

    private LinearLayout rootLayout;

    public void clearViews() {
        fragmentView = null;
        rootLayout = null;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.finishFragment(this);
        }
    }

    /** For the stand-in screens: the title, and a back arrow that closes the screen. */
    protected void setUpActionBar(CharSequence title) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || parentLayout == null || parentLayout.isFinishing()) {
            return null;
        }
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = dialog;
        dialog.show();
        return dialog;
    }
}
