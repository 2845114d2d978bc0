/*
 * Checks the main page icons screen. Each tap turns one icon off, stores that and dims its row.
 * The info item in the action bar shows and hides a help text. The reset item brings the icons
 * back to their defaults after OK. textAlpha reads the alpha of a row's current text colour: 255
 * for an enabled row and 33 for a disabled one.
 */
package org.telegram.BoltSettings.Settings.ChatListMainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainPageIconsActivityTest {

    private static int textAlpha(View root, String text) {
        return Color.alpha(TestSupport.find(root, text).getCurrentTextColor());
    }

    @Test
    public void iconsToggleDimAndReset() {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Main page icons");
        assertTrue(TestSupport.top(activity) instanceof MainPageIconsActivity);
        assertEquals(255, textAlpha(root, "Archived chats"));

        TestSupport.tap(root, "Archived chats");
        TestSupport.tap(root, "Download manager");
        assertFalse(BoltConfig.mainPageIconsArchivedChatsIcon);
        assertFalse(TestSupport.stored().getBoolean("mainPageIconsDownloadManager", true));
        // A disabled row draws its text at alpha 33 out of 255.
        assertEquals(33, textAlpha(root, "Archived chats"));
        // The main screens under this one are built anew.
        assertNull(activity.fragmentsStack.get(0).getFragmentView());

        View menu = TestSupport.top(activity).getActionBar();
        // The view tagged 2 toggles the info text; each click is followed by idle, so the change
        // is in place before the search.
        menu.findViewWithTag(2).performClick();
        TestSupport.idle();
        assertNotNull(TestSupport.find(root, "Main page icons info"));
        menu.findViewWithTag(2).performClick();
        TestSupport.idle();
        assertNull(TestSupport.find(root, "Main page icons info"));

        // The view tagged 1 is reset; after OK the your-profile icon is off, so the reset does not
        // turn every icon on.
        menu.findViewWithTag(1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(BoltConfig.mainPageIconsArchivedChatsIcon);
        assertTrue(TestSupport.stored().getBoolean("mainPageIconsDownloadManager", false));
        assertFalse(BoltConfig.mainPageIconsMainYourProfile);
        assertEquals(255, textAlpha(root, "Archived chats"));
    }
}
