// Stand-in for the messenger's BottomSheet: a dialog at the bottom of the screen holding a custom view.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.telegram.messenger.AndroidUtilities;

public class BottomSheet extends Dialog {

    private final FrameLayout container;
    private boolean applyTopPadding = true;
    private boolean applyBottomPadding = true;
    private final Runnable dismissRunnable = this::dismiss;

    public BottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        container.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updatePadding();
    }

    public void setCustomView(View view) {
        container.removeAllViews();
        if (view != null) {
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setApplyTopPadding(boolean value) {
        applyTopPadding = value;
        updatePadding();
    }

    public void setApplyBottomPadding(boolean value) {
        applyBottomPadding = value;
        updatePadding();
    }

    private void updatePadding() {
        container.setPadding(0, applyTopPadding ? AndroidUtilities.dp(8) : 0, 0, applyBottomPadding ? AndroidUtilities.dp(8) : 0);
    }

    public Runnable getDismissRunnable() {
        return dismissRunnable;
    }

    /** Builds one sheet from its construction: create() and show() return that one. */
    public static class Builder {

        private final BottomSheet bottomSheet;

        public Builder(Context context) {
            bottomSheet = new BottomSheet(context);
        }

        public Builder setCustomView(View view) {
            bottomSheet.setCustomView(view);
            return this;
        }

        public Builder setApplyTopPadding(boolean value) {
            bottomSheet.setApplyTopPadding(value);
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            bottomSheet.setApplyBottomPadding(value);
            return this;
        }

        public Runnable getDismissRunnable() {
            return bottomSheet.getDismissRunnable();
        }

        public BottomSheet create() {
            return bottomSheet;
        }

        public BottomSheet show() {
            bottomSheet.show();
            return bottomSheet;
        }
    }
}
