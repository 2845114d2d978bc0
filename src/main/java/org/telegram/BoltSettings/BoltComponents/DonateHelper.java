/*
 * Keeps an activity and, on request, shows an alert with a title, a message and an OK button that
 * only closes it.
 */
package org.telegram.BoltSettings.BoltComponents;

import android.app.Activity;
import android.app.AlertDialog;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

/**
 * Shows the donation dialog. No payment service is contacted and nothing is charged.
 */
public class DonateHelper {

    private final Activity activity;

    public DonateHelper(Activity activity) {
        this.activity = activity;
    }

    public void showDonationDialog() {
        // With no activity, or one that is already finishing, nothing is shown and no error is
        // raised.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(LocaleController.getString("Donate", R.string.Donate))
                .setMessage(LocaleController.getString("DonateInfo", R.string.DonateInfo))
                .setPositiveButton(LocaleController.getString("OK", R.string.OK), null)
                .show();
    }
}
