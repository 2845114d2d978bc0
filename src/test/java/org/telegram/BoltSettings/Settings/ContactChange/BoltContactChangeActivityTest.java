/*
 * Walks through every control of the contact change settings screen and checks that each one
 * writes its BoltConfig field and its stored preference. The screen is reached from the launched
 * app by its title row. The show type and contact type rows open single-choice sheets that close
 * on a pick. The change type row opens a sheet of switches that stays open while they are toggled.
 * The row summaries on the main screen are checked last.
 */
package org.telegram.BoltSettings.Settings.ContactChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.ui.LaunchActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoltContactChangeActivityTest {

    /**
     * Returns the window of the most recent dialog. Call it again for every tap, because each row
     * opens a new sheet and an older reference would point at a closed one.
     */
    private static View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void everyRowStoresItsValue() throws Exception {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Types of contact changes that should be saved");
        assertTrue(TestSupport.top(activity) instanceof BoltContactChangeActivity);
        SharedPreferences stored = TestSupport.stored();

        TestSupport.tap(root, "Not showed changes first");
        assertTrue(BoltConfig.notShowedChangesFirstDes);
        assertTrue(stored.getBoolean("notShowedChangesFirstDes", false));
        assertTrue(TestSupport.isChecked(root, "Not showed changes first"));

        TestSupport.tap(root, "Default show type");
        // "Show changed users" is checked when the sheet opens. Picking "Show all changes" closes
        // the sheet and stores 1.
        assertTrue(TestSupport.isChecked(sheet(), "Show changed users"));
        TestSupport.tap(sheet(), "Show all changes");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, BoltConfig.defaultShowTypeInContactChange);
        // The 0 fallback differs from the expected 1, so a value that was never written fails
        // here.
        assertEquals(1, stored.getInt("defaultShowTypeInContactChange", 0));

        TestSupport.tap(root, "Change type");
        String[] labels = {"Photo change", "Photo remove change", "Phone number change", "Name change", "Username change",
                "Blocked change", "Un blocked change"};
        // Keys line up with labels by index and must equal BoltConfig's public static field names,
        // because the loop reads each field by reflection.
        String[] keys = {"photoChange", "photoRemoveChange", "phoneNumberChange", "nameChange", "usernameChange",
                "blockedChange", "unBlockedChange"};
        for (int a = 0; a < labels.length; a++) {
            // Each change type starts enabled, and one tap turns it off.
            assertTrue(labels[a], TestSupport.isChecked(sheet(), labels[a]));
            TestSupport.tap(sheet(), labels[a]);
            assertFalse(labels[a], BoltConfig.class.getField(keys[a]).getBoolean(null));
            // The true fallback makes a missing key fail, since the expected value is false.
            assertFalse(labels[a], stored.getBoolean(keys[a], true));
            assertFalse(labels[a], TestSupport.isChecked(sheet(), labels[a]));
            // The sheet stays open for the next type.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Turns "Name change" back on so it is the only enabled type, the one the summary check at
        // the end expects.
        TestSupport.tap(sheet(), "Name change");
        ShadowDialog.getLatestDialog().dismiss();

        TestSupport.tap(root, "Contact type");
        TestSupport.tap(sheet(), "Mutual contacts");
        assertEquals(2, BoltConfig.contacttypeInContactChange);
        assertEquals(2, stored.getInt("contacttypeInContactChange", 0));

        // Runs delayed updates so the rows show the chosen show type, the one remaining change
        // type and the chosen contact type.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(TestSupport.texts(root).containsAll(Arrays.asList("Show all changes", "Name change", "Mutual contacts")));
    }
}
