/*
 * Tests the passcode or pattern lock screen. Its two lock switches turn on and off together, and
 * the change row is enabled only while the lock is on. Each pattern option row flips its
 * BoltConfig field and stored preference. The pattern size row opens a picker sheet that stores
 * its value on Save. All taps go to the list, because the action bar repeats the screen's title
 * text.
 */
package org.telegram.BoltSettings.Settings.PassCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.LaunchActivity;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PasscodeOrPatternLockTest {

    @Test
    public void locksMoveTogetherAndEveryRowIsStored() throws Exception {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Passcode or pattern lock");
        assertTrue(TestSupport.top(activity) instanceof PasscodeOrPatternLock);
        SharedPreferences stored = TestSupport.stored();
        // The action bar shows the screen's name too: tap inside the list.
        View list = TestSupport.first(root, RecyclerView.class);
        // The text's parent is the row, and it stays disabled while the lock is off.
        assertFalse(((View) TestSupport.find(list, "Change passcode or pattern").getParent()).isEnabled());

        TestSupport.tap(list, "Passcode or pattern lock");
        // Turning on the main lock also turns on "Pattern lock".
        assertTrue(BoltConfig.passcodeOrPatternLock && BoltConfig.passcodePatternLock);
        assertTrue(stored.getBoolean("passcodeOrPatternLock", false) && stored.getBoolean("passcodePatternLock", false));
        assertTrue(TestSupport.isChecked(list, "Passcode or pattern lock") && TestSupport.isChecked(list, "Pattern lock"));
        assertTrue(((View) TestSupport.find(list, "Change passcode or pattern").getParent()).isEnabled());
        // Turning "Pattern lock" off turns both locks off.
        TestSupport.tap(list, "Pattern lock");
        assertFalse(BoltConfig.passcodeOrPatternLock || BoltConfig.passcodePatternLock);
        assertFalse(stored.getBoolean("passcodeOrPatternLock", true) || stored.getBoolean("passcodePatternLock", true));
        assertFalse(TestSupport.isChecked(list, "Passcode or pattern lock") || TestSupport.isChecked(list, "Pattern lock"));

        String[] labels = {"Pattern vibrate", "Pattern hidden mode", "Hide wrong pattern"};
        String[] keys = {"passcodePatternVibrate", "passcodePatternHiddenMode", "passcodeHideWrongPattern"};
        for (int a = 0; a < labels.length; a++) {
            // Reads the current value by reflection, so the test holds whatever each option starts
            // as. Each key must be a public static field of BoltConfig.
            boolean before = BoltConfig.class.getField(keys[a]).getBoolean(null);
            TestSupport.tap(list, labels[a]);
            assertEquals(labels[a], !before, BoltConfig.class.getField(keys[a]).getBoolean(null));
            // Falling back to before makes a missing key fail, since the expected value is its
            // opposite.
            assertEquals(labels[a], !before, stored.getBoolean(keys[a], before));
            assertEquals(labels[a], !before, TestSupport.isChecked(list, labels[a]));
        }

        TestSupport.tap(list, "Pattern size");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker picker = TestSupport.first(sheet, NumberPicker.class);
        // The picker opens on 3, and 5 is picked and saved.
        assertEquals(3, picker.getValue());
        picker.setValue(5);
        TestSupport.tap(sheet, "Save");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, BoltConfig.passcodePatternSize);
        assertEquals(5, stored.getInt("passcodePatternSize", 0));
        // Runs delayed updates so the row summary shows the new size "5".
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(TestSupport.texts(list).contains("5"));
    }
}
