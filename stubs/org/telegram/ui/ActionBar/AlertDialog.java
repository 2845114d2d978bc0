// Stand-in for the messenger's AlertDialog: a title, a message and text buttons.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class AlertDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttonsLayout;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        int pad = AndroidUtilities.dp(24);
        layout.setPadding(0, AndroidUtilities.dp(20), 0, AndroidUtilities.dp(8));

        titleView = new TextView(context);
        titleView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setPadding(pad, 0, pad, AndroidUtilities.dp(10));
        titleView.setVisibility(View.GONE);
        layout.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        messageView.setPadding(pad, 0, pad, AndroidUtilities.dp(10));
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);

        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setGravity(Gravity.END);
        buttonsLayout.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        layout.addView(buttonsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** Sets the button of that kind (DialogInterface.BUTTON_POSITIVE or _NEGATIVE), replacing an earlier one. */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        TextView button = buttonsLayout.findViewWithTag(which);
        if (button == null) {
            button = new TextView(getContext());
            button.setTag(which);
            button.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            button.setAllCaps(true);
            button.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
            // The negative button stands left of the positive one.
            buttonsLayout.addView(button, which == DialogInterface.BUTTON_NEGATIVE ? 0 : buttonsLayout.getChildCount());
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
    }

    /** Builds one dialog from its construction: create() and show() return that one. */
    public static class Builder {

        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }

        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
