/*
 * Drives the voice changer settings screen the way a user would and checks that each choice lands
 * in three places: the static BoltConfig field, the stored preferences and the checked state of
 * the row. Before each test, open() starts the app and taps through "Chat settings" to "Voice
 * changer", so every test begins on a VoicChanger screen held in root. Effect rows store their
 * code as soon as they are tapped. The "Modulation" row also opens a sheet whose picker sets the
 * transpose, which is stored only when Save is pressed.
 */
package org.telegram.BoltSettings.Settings.ChatSettings.Voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Before;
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
public class VoicChangerTest {

    /**
     * Content view of the launched activity, set in open() and shared by each test, so taps and
     * lookups reach whatever screen is currently on top.
     */
    private View root;

    @Before
    public void open() {
        LaunchActivity activity = TestSupport.start();
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Chat settings");
        TestSupport.tap(root, "Voice changer");
        assertTrue(TestSupport.top(activity) instanceof VoicChanger);
    }

    @Test
    public void effectRowsStoreTheirCode() {
        assertTrue(TestSupport.isChecked(root, "Normal"));
        String[] labels = {"Robotic", "Alien", "Hoarse", "Normal"};
        // Codes line up with labels by index: tapping "Alien" (index 1) must store 3. "Normal"
        // comes last so the loop ends back on code 0.
        int[] codes = {2, 3, 4, 0};
        for (int a = 0; a < labels.length; a++) {
            TestSupport.tap(root, labels[a]);
            assertEquals(codes[a], BoltConfig.voiceChangerType);
            // The -1 fallback makes a missing key fail even for "Normal", whose code is 0.
            assertEquals(codes[a], TestSupport.stored().getInt("voiceChangerType", -1));
            assertTrue(labels[a], TestSupport.isChecked(root, labels[a]));
        }
        // After "Normal" is chosen, the earlier "Hoarse" choice must be unchecked, so only one
        // effect row is checked at a time.
        assertFalse(TestSupport.isChecked(root, "Hoarse"));
    }

    @Test
    public void modulationStoresEffect5AndThePickedTranspose() {
        TestSupport.tap(root, "Modulation");
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker picker = TestSupport.first(sheet.getWindow().getDecorView(), NumberPicker.class);
        // The picker opens on 12, the same transpose the unsaved case below expects after a
        // reload.
        assertEquals(12, picker.getValue());
        picker.setValue(7);
        TestSupport.tap(sheet.getWindow().getDecorView(), "Save");
        assertFalse(sheet.isShowing());
        assertEquals(5, TestSupport.stored().getInt("voiceChangerType", -1));
        assertEquals(7f, BoltConfig.voiceChangerTranspose, 0);
        assertEquals(7f, TestSupport.stored().getFloat("voiceChangerTranspose", 0), 0);
        // Lets delayed list updates run so the row shows the saved transpose, formatted as the
        // float text "7.0".
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(TestSupport.find(root, "7.0") != null);
        assertTrue(TestSupport.isChecked(root, "Modulation"));
    }

    @Test
    public void modulationSheetClosedWithoutSaveKeepsTheTranspose() {
        TestSupport.tap(root, "Modulation");
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestSupport.first(sheet.getWindow().getDecorView(), NumberPicker.class).setValue(3);
        sheet.dismiss();
        // The type is already 5 although Save was never pressed: tapping the row stores the
        // effect, and only the transpose waits for Save.
        assertEquals(5, BoltConfig.voiceChangerType);
        // Reloads the config from storage, so the asserts below show what was written, not what
        // sits in memory: type 5 survives while the transpose stays at 12, not the picked 3.
        TestSupport.restartConfig();
        assertEquals(5, BoltConfig.voiceChangerType);
        assertEquals(12f, BoltConfig.voiceChangerTranspose, 0);
    }

    @Test
    public void resetGoesBackToNormal() {
        TestSupport.tap(root, "Alien");
        // The view tagged 1 only opens a confirmation dialog. Nothing changes until OK is tapped
        // in it.
        root.findViewWithTag(1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals(0, BoltConfig.voiceChangerType);
        assertEquals(0, TestSupport.stored().getInt("voiceChangerType", -1));
        assertTrue(TestSupport.isChecked(root, "Normal"));
    }
}
