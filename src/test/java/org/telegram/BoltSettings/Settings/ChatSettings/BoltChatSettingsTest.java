/*
 * Covers the chat settings screen. Plain switches are mirrored in BoltConfig and the stored
 * preferences, while two switches are backed by SharedConfig and the global main settings. It also
 * covers the checkbox sheets, the sliders for text size, bubble radius and photo quality, and the
 * reset action. Each test opens the screen from the start list in open and reaches sheets through
 * the latest dialog. Sliders are set through SeekBarView progress from 0 to 1, which the screen
 * maps onto a range, so each expected number follows from the midpoint of its range.
 */
package org.telegram.BoltSettings.Settings.ChatSettings;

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
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.BoltSettings.Settings.ChatSettings.Voice.VoicChanger;
import org.telegram.TestSupport;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SeekBarView;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class BoltChatSettingsTest {

    private LaunchActivity activity;
    private View root;

    @Before
    public void open() {
        activity = TestSupport.start();
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Chat settings");
    }

    private static View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void switchesStoreTheirValues() throws Exception {
        assertTrue(TestSupport.top(activity) instanceof BoltChatSettings);
        String[] labels = {"Show user bio", "Reply with swipe", "Vibrate when reply with swipe", "Show contact status in groups",
                "Check before sending audio video", "Disable photo viewer side action"};
        String[] keys = {"showUserBio", "replyWithSwipe", "vibrateWhenSwipe", "showContactStatusInGroups",
                "confirmAudioVideoMessage", "disablePhotoSideAction"};
        for (int a = 0; a < labels.length; a++) {
            // Each field is read before the tap, so the loop works whatever the defaults are;
            // using before as the stored fallback makes a missing key fail.
            boolean before = BoltConfig.class.getField(keys[a]).getBoolean(null);
            assertEquals(labels[a], before, TestSupport.isChecked(root, labels[a]));
            TestSupport.tap(root, labels[a]);
            assertEquals(labels[a], !before, BoltConfig.class.getField(keys[a]).getBoolean(null));
            assertEquals(labels[a], !before, TestSupport.stored().getBoolean(keys[a], before));
            assertEquals(labels[a], !before, TestSupport.isChecked(root, labels[a]));
        }
        // The camera switch shows the opposite of inappCamera.
        TestSupport.tap(root, "Show attach camera");
        assertTrue(SharedConfig.inappCamera);
        // This value is kept in the global main settings, not in the screen's own preferences.
        assertTrue(MessagesController.getGlobalMainSettings().getBoolean("inappCamera", false));
        assertFalse(TestSupport.isChecked(root, "Show attach camera"));
        TestSupport.tap(root, "Stop music when recording");
        // Stop music starts on, so one tap stores false in both places.
        assertFalse(SharedConfig.pauseMusicOnRecord);
        assertFalse(MessagesController.getGlobalMainSettings().getBoolean("pauseMusicOnRecord", true));

        TestSupport.tap(root, "Voice changer");
        assertTrue(TestSupport.top(activity) instanceof VoicChanger);
    }

    @Test
    public void checkboxSheetsStoreEachItem() {
        TestSupport.tap(root, "Chat page icons");
        // Lock chat starts on; its tap unticks it while the sheet stays open.
        assertTrue(TestSupport.isChecked(sheet(), "Lock chat"));
        TestSupport.tap(sheet(), "Lock chat");
        assertFalse(BoltConfig.chatOptionLockChat);
        assertFalse(TestSupport.stored().getBoolean("chatOptionLockChat", true));
        assertFalse(TestSupport.isChecked(sheet(), "Lock chat"));

        TestSupport.tap(root, "Message operation items");
        TestSupport.tap(sheet(), "Translator");
        assertFalse(BoltConfig.messageOptionTranslator);
        assertFalse(TestSupport.stored().getBoolean("messageOptionTranslator", true));
    }

    @Test
    public void slidersStoreFontSizeAndBubbleRadius() {
        TestSupport.tap(root, "Text size header");
        // Progress 0..1 spans sizes 12..30.
        TestSupport.first(sheet(), SeekBarView.class).setProgress(0.5f);
        // Half of 12..30 is 12 + 9 = 21, and the message text paint is resized to match at once.
        assertEquals(21, SharedConfig.fontSize);
        assertEquals(21, MessagesController.getGlobalMainSettings().getInt("fons_size", 0));
        assertEquals(AndroidUtilities.dp(21), Theme.chat_msgTextPaint.getTextSize(), 0.01f);
        // The first menu item in the sheet opens a menu whose Reset brings the size back to 16.
        TestSupport.first(sheet(), ActionBarMenuItem.class).performClick();
        TestSupport.tap(sheet(), "Reset");
        assertEquals(16, SharedConfig.fontSize);
        assertEquals(16, MessagesController.getGlobalMainSettings().getInt("fons_size", 0));

        TestSupport.tap(root, "Bubble radius");
        // Progress 0..1 spans radii 0..17; 8.5 rounds to 9.
        TestSupport.first(sheet(), SeekBarView.class).setProgress(0.5f);
        assertEquals(9, SharedConfig.bubbleRadius);
        assertEquals(9, MessagesController.getGlobalMainSettings().getInt("bubbleRadius", 0));
    }

    @Test
    public void photoQualityIsStoredOnlyOnSave() {
        TestSupport.tap(root, "Photo quality");
        TestSupport.first(sheet(), SeekBarView.class).setProgress(0.5f);
        // The sheet shows the new percentage while it is open.
        assertTrue(TestSupport.texts(sheet()).contains("51%"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing without Save keeps the previous 80.
        assertEquals(80, BoltConfig.photoQualityRow);

        TestSupport.tap(root, "Photo quality");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.first(sheet(), SeekBarView.class).setProgress(0.5f);
        TestSupport.tap(sheet(), "Save");
        assertFalse(dialog.isShowing());
        // Save stores the shown 51 and closes the dialog.
        assertEquals(51, BoltConfig.photoQualityRow);
        assertEquals(51, TestSupport.stored().getInt("photoQualityRow", 0));
    }

    @Test
    public void resetPutsDefaultsBack() {
        // Values are changed through the screen, through BoltConfig setters and by writing
        // SharedConfig directly, so the reset is checked for each kind.
        TestSupport.tap(root, "Show user bio");
        TestSupport.tap(root, "Disable photo viewer side action");
        TestSupport.tap(root, "Show attach camera");
        BoltConfig.toggleChatOptionLockChat();
        BoltConfig.setPhotoQuality(40);
        SharedConfig.fontSize = 20;

        // The view tagged 1 is the reset item, confirmed with OK.
        root.findViewWithTag(1).performClick();
        TestSupport.tap(sheet(), "OK");
        // After reset: bio off, photo side action disabled, lock chat on and the camera off, which
        // shows as a checked switch.
        assertFalse(BoltConfig.showUserBio);
        assertTrue(BoltConfig.disablePhotoSideAction);
        assertTrue(TestSupport.stored().getBoolean("disablePhotoSideAction", false));
        assertTrue(BoltConfig.chatOptionLockChat);
        assertFalse(SharedConfig.inappCamera);
        assertEquals(80, BoltConfig.photoQualityRow);
        // The font size set directly to 20 is replaced by 16 in storage.
        assertEquals(16, MessagesController.getGlobalMainSettings().getInt("fons_size", 0));
        assertFalse(TestSupport.isChecked(root, "Show user bio"));
        assertTrue(TestSupport.isChecked(root, "Show attach camera"));
    }
}
