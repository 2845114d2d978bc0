/*
 * Checks that the "Show tabs on forward" switch on the forward settings screen writes its
 * BoltConfig field and stored preference, and that resetting the screen turns it back on.
 */
package org.telegram.BoltSettings.Settings.Forward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class BoltForwardSettingsActivityTest {

    @Test
    public void showTabsOnForwardIsStoredAndResetTurnsItBackOn() {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Forward");
        assertTrue(TestSupport.top(activity) instanceof BoltForwardSettingsActivity);
        SharedPreferences stored = TestSupport.stored();
        assertTrue(TestSupport.isChecked(root, "Show tabs on forward"));

        TestSupport.tap(root, "Show tabs on forward");
        assertFalse(BoltConfig.showTabsOnForward);
        // The true fallback makes a missing key fail, since the expected value is false.
        assertFalse(stored.getBoolean("showTabsOnForward", true));
        assertFalse(TestSupport.isChecked(root, "Show tabs on forward"));

        // The view tagged 1 opens a confirmation dialog, and OK restores the switch to on in
        // memory, in storage and on screen.
        root.findViewWithTag(1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(BoltConfig.showTabsOnForward);
        assertTrue(stored.getBoolean("showTabsOnForward", false));
        assertTrue(TestSupport.isChecked(root, "Show tabs on forward"));
    }
}
