// Stand-in for the messenger's PasscodeView: covers the screen until the app passcode is typed.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;

public class PasscodeView extends FrameLayout {

    private final EditText passwordEditText;
    private final TextView errorTextView;

    public PasscodeView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Touches stop here: what the view covers can't be used until it is unlocked.
        setClickable(true);
        setVisibility(GONE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        passwordEditText = new EditText(context);
        passwordEditText.setHint("Enter your passcode");
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        errorTextView = new TextView(context);
        Button button = new Button(context);
        button.setText(LocaleController.getString("OK", R.string.OK));
        button.setOnClickListener(v -> checkPasscode());
        layout.addView(passwordEditText);
        layout.addView(errorTextView);
        layout.addView(button);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Both arguments are ignored, so there is no fingerprint prompt and no animation, which the
     * messenger's view offers.
     */
    public void onShow(boolean fingerprint, boolean animated) {
        passwordEditText.setText("");
        errorTextView.setText("");
        setVisibility(VISIBLE);
    }

    /** The right passcode takes the cover away; a wrong one keeps it and says so. */
    private void checkPasscode() {
        // Wrong tries are not counted and never lock input, unlike the messenger's view, which
        // blocks entry for a while after repeated failures.
        if (SharedConfig.checkPasscode(passwordEditText.getText().toString())) {
            setVisibility(GONE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } else {
            passwordEditText.setText("");
            errorTextView.setText("Wrong passcode");
        }
    }
}
