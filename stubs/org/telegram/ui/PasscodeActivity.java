// Stand-in for the messenger's PasscodeActivity: type 1 sets a new app passcode (typed twice), kept by SharedConfig.
package org.telegram.ui;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Only type 1 does anything here. Save needs at least four characters and a matching second entry,
 * then calls SharedConfig.setPasscode and closes. The real screen's layout is far richer than
 * these plain fields.
 */
public class PasscodeActivity extends BaseFragment {

    private final int type;

    public PasscodeActivity(int type) {
        this.type = type;
    }

    @Override
    public View createView(Context context) {
        setUpActionBar("Passcode");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText first = passwordField(context, "Enter a new passcode");
        EditText second = passwordField(context, "Re-enter the passcode");
        TextView error = new TextView(context);
        Button save = new Button(context);
        save.setText(LocaleController.getString("Save", R.string.Save));
        save.setOnClickListener(v -> {
            String passcode = first.getText().toString();
            if (type != 1) {
                return;
            }
            if (passcode.length() < 4) {
                error.setText("The passcode needs at least 4 characters");
            } else if (!passcode.equals(second.getText().toString())) {
                error.setText("The passcodes do not match");
                second.setText("");
            } else {
                SharedConfig.setPasscode(passcode);
                finishFragment();
            }
        });
        layout.addView(first);
        layout.addView(second);
        layout.addView(error);
        layout.addView(save);
        fragmentView = layout;
        return fragmentView;
    }

    static EditText passwordField(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return editText;
    }
}
