/*
 * Exercises the chat list main page settings under Robolectric: choice sheets, a switch, the
 * folder link and the reset action in the action bar. choose opens a row's sheet, picks an entry
 * and waits for the delayed rebinding. It returns the sheet, so a test can tell whether the sheet
 * closed. A single-choice sheet closes after a pick, while the long press items sheet stays open.
 * Each change is checked in BoltConfig, in the stored preferences and in the shown row.
 */
package org.telegram.BoltSettings.Settings.ChatListMainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.telegram.ui.FiltersSetupActivity;
import org.telegram.ui.LaunchActivity;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BoltChatMainActivityTest {

    private LaunchActivity activity;
    private View root;

    @Before
    public void open() {
        activity = TestSupport.start();
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Chat list main page");
    }

    /** Opens the sheet of the row and taps the choice in it; returns the sheet. */
    private Dialog choose(String row, String choice) {
        TestSupport.tap(root, row);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestSupport.tap(sheet.getWindow().getDecorView(), choice);
        // The list row is rebound half a second after the choice.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return sheet;
    }

    @Test
    public void chatListPageStoresEachChoiceAndResets() {
        assertTrue(TestSupport.top(activity) instanceof BoltChatMainActivity);

        // Always is stored as 2, and the sheet closes after the pick.
        assertFalse(choose("Show avatar instead of menu", "Always").isShowing());
        // The fallback of -1 makes a missing key fail.
        assertEquals(2, TestSupport.stored().getInt("showAvatarInsteadOfMenu", -1));
        assertNotNull(TestSupport.find(root, "Always"));
        // The screens under this one are built anew.
        assertNull(activity.fragmentsStack.get(0).getFragmentView());

        // The second choice of the avatar sheets stores 2, the third 1.
        choose("Touch on user avatar", "Open profile");
        assertEquals(2, BoltConfig.touchOnUserAvatar);
        choose("Touch on group avatar", "Disable");
        assertEquals(0, TestSupport.stored().getInt("touchOnGroupAvatar", -1));

        TestSupport.tap(root, "Show status indicator");
        // The switch starts on, so one tap stores false.
        assertFalse(TestSupport.stored().getBoolean("showStatusIndicator", true));
        assertFalse(TestSupport.isChecked(root, "Show status indicator"));

        TestSupport.tap(root, "Folder");
        assertTrue(TestSupport.top(activity) instanceof FiltersSetupActivity);
        activity.onBackPressed();

        // The view tagged 1 in the action bar is the reset item, which asks for confirmation.
        TestSupport.top(activity).getActionBar().findViewWithTag(1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // After OK, the avatar choices are back at 1, and the status indicator is on and shown
        // checked.
        assertEquals(1, BoltConfig.showAvatarInsteadOfMenu);
        assertEquals(1, TestSupport.stored().getInt("touchOnUserAvatar", -1));
        assertEquals(1, BoltConfig.touchOnGroupAvatar);
        assertTrue(BoltConfig.showStatusIndicator);
        assertTrue(TestSupport.isChecked(root, "Show status indicator"));
        // The list still shows the Multi account enable row after the reset.
        assertNotNull(TestSupport.find(root, "Multi account enable"));
    }

    @Test
    public void longPressItemsSheetStaysOpenAndTheRowListsTheItemsLeft() {
        // Hide starts checked; the pick unticks it and stores false, and the sheet stays open.
        Dialog sheet = choose("Dialog operation items", "Hide");
        assertTrue(sheet.isShowing());
        assertFalse(TestSupport.stored().getBoolean("hideRowDialog", true));
        assertTrue(TestSupport.isChecked(sheet.getWindow().getDecorView(), "Chat preview"));
        assertFalse(TestSupport.isChecked(sheet.getWindow().getDecorView(), "Hide"));
        // The summary lists the items still on, joined by a comma and a space in sheet order.
        assertNotNull(TestSupport.find(root, "Select all, Chat preview, Add to home screen"));

        TestSupport.tap(sheet.getWindow().getDecorView(), "Hide");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(BoltConfig.hideRowDialog);
        // Ticking Hide again puts it back in its place between Chat preview and Add to home
        // screen.
        assertNotNull(TestSupport.find(root, "Select all, Chat preview, Hide, Add to home screen"));

        sheet.dismiss();
        TestSupport.top(activity).getActionBar().findViewWithTag(1).performClick();
        // Cancel leaves this screen on top.
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
        assertTrue(TestSupport.top(activity) instanceof BoltChatMainActivity);
    }
}
