/*
 * Drives the toast notification settings screen under Robolectric, tapping rows by their visible
 * labels through TestSupport. For each change it checks three places: the static BoltConfig field,
 * the stored preference and the shown state. Each test starts the launch activity, counts the
 * toastNotificationChange posts of the selected account in events, and opens the screen in open.
 * Sheets opened by a row are reached through the latest dialog. Row summaries are read only after
 * the main looper is advanced, because the rows are rebound after a delay.
 */
package org.telegram.BoltSettings.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.LaunchActivity;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoltToastNotifiActivityTest {

    private LaunchActivity activity;
    private View root;
    /**
     * Incremented by the observer added in open; it counts only the toastNotificationChange posts
     * seen during one test.
     */
    private int events;

    @Before
    public void open() {
        activity = TestSupport.start();
        root = TestSupport.root(activity);
        // The observer is registered before the screen opens, so every post made by the taps below
        // is counted from zero.
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver((id, account, args) -> events++, NotificationCenter.toastNotificationChange);
        TestSupport.tap(root, "Toast notifications");
    }

    private static View sheet() {
        // The latest dialog is used, so a call made after another dialog opens reads that one
        // instead.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void wait(int ms) {
        // Advances the main looper's clock by ms, running every delayed post due in that span,
        // including the delayed rebinding of row summaries.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void switchesAndStatusTypesAreStored() throws Exception {
        assertTrue(TestSupport.top(activity) instanceof BoltToastNotifiActivity);
        // Enabling the toasts posts once and opens the status type sheet that sheet() reads below.
        TestSupport.tap(root, "Enable toast notification");
        assertTrue(BoltConfig.enableToastNoticationRow);
        assertTrue(TestSupport.stored().getBoolean("enableToastNoticationRow", false));
        assertEquals(1, events);
        // Each type starts unchecked and is ticked by one tap; Online status is left alone, which
        // the combined check after the loop relies on.
        String[] types = {"Typing status", "Offline status"};
        for (String type : types) {
            assertFalse(TestSupport.isChecked(sheet(), type));
            TestSupport.tap(sheet(), type);
            assertTrue(TestSupport.isChecked(sheet(), type));
        }
        assertTrue(BoltConfig.typingStatus && BoltConfig.offlineStatus && !BoltConfig.onlineStatus);
        assertTrue(TestSupport.stored().getBoolean("typingStatus", false) && TestSupport.stored().getBoolean("offlineStatus", false));
        ShadowDialog.getLatestDialog().dismiss();
        wait(500);
        // The summary joins the ticked types in list order with a comma and a space, as in "Typing
        // status, Offline status".
        assertTrue(TestSupport.texts(root).contains("Typing status, Offline status"));

        String[] labels = {"Dont show typing in group", "Show only favorites", "Override notifications when playing", "Toast notification bottom"};
        String[] keys = {"dontShowTypingInGroupRow", "showOnlyFavoriteRow", "overrideNotifWhenPlayingRow", "toastNotifBottomRow"};
        for (int a = 0; a < labels.length; a++) {
            TestSupport.tap(root, labels[a]);
            // Field names equal the preference keys, so reflection reads BoltConfig by the same
            // key; the label is the assertion message, so it names the row that failed.
            assertTrue(labels[a], BoltConfig.class.getField(keys[a]).getBoolean(null));
            assertTrue(labels[a], TestSupport.stored().getBoolean(keys[a], false));
            assertTrue(labels[a], TestSupport.isChecked(root, labels[a]));
        }
        // Moving the toast to the bottom tells the observers.
        assertEquals(2, events);
    }

    @Test
    public void turningTheToastsOffNeitherPostsNorAsks() {
        TestSupport.tap(root, "Enable toast notification");
        // The first tap turns the toasts on and opens the type sheet, which is dismissed so the
        // second tap reaches the list.
        Dialog typeSheet = ShadowDialog.getLatestDialog();
        typeSheet.dismiss();
        TestSupport.tap(root, "Enable toast notification");
        assertFalse(BoltConfig.enableToastNoticationRow);
        assertFalse(TestSupport.stored().getBoolean("enableToastNoticationRow", true));
        // Still 1: the tap that turns the toasts off posts nothing.
        assertEquals(1, events);
        // The same dialog is still the latest, so turning off opened no new sheet.
        assertSame(typeSheet, ShadowDialog.getLatestDialog());
        wait(500);
        assertTrue(TestSupport.texts(root).contains("Disabled"));
    }

    @Test
    public void colourPickersStoreThePickedColourAndRebuild() {
        String[] rows = {"Text color", "Background color"};
        // The view of the bottom fragment is kept so it can be compared after the rebuild.
        View listBefore = activity.fragmentsStack.get(0).getFragmentView();
        // One colour without alpha and one with it; the first is stored with full opacity as
        // 0xff336699, while the second keeps its 0x80.
        String[] typed = {"#336699", "#80FF0000"};
        for (int a = 0; a < rows.length; a++) {
            TestSupport.tap(root, rows[a]);
            Dialog picker = ShadowDialog.getLatestDialog();
            TestSupport.first(sheet(), EditText.class).setText(typed[a]);
            TestSupport.tap(sheet(), "Save");
            assertFalse(picker.isShowing());
            wait(600);
            // Each saved colour posts once, so the count after row a is a + 1.
            assertEquals(a + 1, events);
        }
        assertEquals(0xff336699, BoltConfig.toastTextColorPicker);
        assertEquals(0xff336699, TestSupport.stored().getInt("toastTextColorPicker", 0));
        assertEquals(0x80ff0000, BoltConfig.toastBackgroundPicker);
        assertEquals(0x80ff0000, TestSupport.stored().getInt("toastBackgroundPicker", 0));
        // The rebuild built the start list again; going back shows it.
        activity.onBackPressed();
        assertTrue(TestSupport.texts(root).contains("Toast notifications"));
        assertNotSame(listBefore, activity.fragmentsStack.get(0).getFragmentView());
        // Reopened, the picker starts from the stored colour.
        TestSupport.tap(root, "Toast notifications");
        TestSupport.tap(root, "Text color");
        // The stored colour comes back with its alpha written out as eight upper-case hex digits.
        assertEquals("#FF336699", TestSupport.first(sheet(), EditText.class).getText().toString());
    }

    @Test
    public void positionSizeAndMarginAreStored() {
        TestSupport.tap(root, "Toast notification position");
        // Center is the preselected position; tapping Left stores it and closes the sheet at once.
        assertTrue(TestSupport.isChecked(sheet(), "Center"));
        TestSupport.tap(sheet(), "Left");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, BoltConfig.toastNotificationPositionRow);
        // Left is stored as 0; the fallback of 1 makes a missing key fail.
        assertEquals(0, TestSupport.stored().getInt("toastNotificationPositionRow", 1));
        wait(500);
        assertTrue(TestSupport.texts(root).contains("Left"));

        String[] rows = {"Toast notification size", "Toast notification margin"};
        String[] keys = {"toastNotificationSizeRow", "toastNotificationMarginRow"};
        int[] values = {17, 40};
        for (int a = 0; a < rows.length; a++) {
            TestSupport.tap(root, rows[a]);
            // The value is set on the picker directly and takes effect only after Save.
            TestSupport.first(sheet(), NumberPicker.class).setValue(values[a]);
            TestSupport.tap(sheet(), "Save");
            assertEquals(values[a], TestSupport.stored().getInt(keys[a], 0));
            wait(500);
            assertTrue(TestSupport.texts(root).contains(String.valueOf(values[a])));
        }
        assertEquals(17, BoltConfig.toastNotificationSizeRow);
        assertEquals(40, BoltConfig.toastNotificationMarginRow);
        // Three saves in this test, position, size and margin, each expected to post once.
        assertEquals(3, events);
    }
}
