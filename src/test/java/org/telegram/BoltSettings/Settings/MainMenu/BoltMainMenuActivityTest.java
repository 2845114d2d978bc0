/*
 * Tests the drawer settings screen: the switches that change the profile preview, the entries that
 * can be hidden from the main menu, and the reset and info menu items. Setup signs in a user with
 * a phone number and a username as account 0 and then opens "Drawer". Tests read the preview's
 * texts and background picture. Rows are found through their clickable ancestor, whose alpha shows
 * whether an entry is hidden. Action bar items are clicked by their view tag.
 */
package org.telegram.BoltSettings.Settings.MainMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.BoltSettings.BoltComponents.DrawerProfilePreviewCell;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;

/**
 * Native graphics give bitmaps real pixel data, which count() and getPixel need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoltMainMenuActivityTest {

    private LaunchActivity activity;
    private View root;

    @Before
    public void signIn() {
        UserConfig.selectedAccount = 0;
        activity = TestSupport.start();
        TLRPC.User user = new TLRPC.User();
        user.id = 7;
        user.first_name = "Ada";
        user.last_name = "King";
        user.phone = "15550100";
        user.username = "ada";
        // The user must be current before the drawer screen opens, so the preview shows this
        // user's name and phone.
        UserConfig.getInstance(0).setCurrentUser(user);
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Drawer");
    }

    private DrawerProfilePreviewCell preview() {
        TestSupport.find(root, "Avatar as background");
        return TestSupport.first(root, DrawerProfilePreviewCell.class);
    }

    /** The list row that holds the text. */
    private View row(String text) {
        View view = TestSupport.find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void menu(int id) {
        // Idling after the click runs work the item posts, such as adding or removing list rows.
        TestSupport.top(activity).getActionBar().findViewWithTag(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void drawerScreenStoresEachChoiceAndResets() {
        assertTrue(TestSupport.top(activity) instanceof BoltMainMenuActivity);
        ArrayList<Integer> posted = new ArrayList<>();
        // Records each mainUserInfoChanged post. The five taps at 546 and 551 to 554 must each
        // post one, giving a size of 5.
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posted.add(id), NotificationCenter.mainUserInfoChanged);
        // The preview's second text is the phone number, shown with a leading "+".
        assertEquals("+15550100", TestSupport.texts(preview()).get(1));

        TestSupport.tap(root, "Hide phone");
        assertTrue(BoltConfig.showUserNameInsteadOfMobile);
        assertTrue(TestSupport.stored().getBoolean("showUserNameInsteadOfMobile", false));
        // With "Hide phone" on, the username "@ada" takes the phone's place.
        assertEquals("[Ada King, @ada]", TestSupport.texts(preview()).toString());

        TestSupport.tap(root, "Avatar as background");
        TestSupport.tap(root, "Blur avatar background");
        TestSupport.tap(root, "Darken avatar background");
        TestSupport.tap(root, "Saved messages");
        assertTrue(TestSupport.stored().getBoolean("avatarAsDrawerBackground", false));
        assertTrue(TestSupport.stored().getBoolean("avatarBackgroundBlur", false));
        assertTrue(TestSupport.stored().getBoolean("avatarBackgroundDarken", false));
        // Tapping "Saved messages" hides that entry, so false is stored. The true fallback makes a
        // missing key fail.
        assertFalse(TestSupport.stored().getBoolean("mainMenuSavedMessage", true));
        assertEquals(5, posted.size());
        // versionCode 1: build 0, and the last digit 1 names the arm-v7a build.
        TestSupport.tap(root, "Messenger v1.0 (0) arm-v7a");
        // Hidden entries are drawn at alpha 0.3, visible ones at 1.
        assertEquals(0.3f, row("Messenger v1.0 (0) arm-v7a").getAlpha(), 0);

        ArrayList<Integer> removed = new ArrayList<>();
        // Records the start position of each removed range of rows, to check where the info row
        // disappears.
        TestSupport.first(root, RecyclerView.class).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        // Item 2 toggles an info row at the top of the list: the first click adds it, the second
        // removes it at position 0, giving "[0]".
        menu(2);
        assertNotNull(TestSupport.find(root, "Main menu desc info"));
        menu(2);
        assertNull(TestSupport.find(root, "Main menu desc info"));
        assertEquals("[0]", removed.toString());

        menu(1);
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertFalse(BoltConfig.avatarAsDrawerBackground || BoltConfig.avatarBackgroundBlur || BoltConfig.avatarBackgroundDarken || BoltConfig.showUserNameInsteadOfMobile);
        // Reset makes every entry visible, also those hidden by default.
        assertTrue(BoltConfig.mainMenuSavedMessage && BoltConfig.mainMenuThemeSettings && TestSupport.stored().getBoolean("mainMenuInviteFriends", false));
        // With the avatar background turned off again, the blur row is no longer in the list.
        assertNull(TestSupport.find(root, "Blur avatar background"));
        assertEquals(1f, row("Saved messages").getAlpha(), 0);
        assertEquals(1f, row("Messenger v1.0 (0) arm-v7a").getAlpha(), 0);
        assertEquals("+15550100", TestSupport.texts(preview()).get(1));
    }

    @Test
    public void hiddenEntryStaysDimmedAfterRestart() {
        assertEquals(1f, row("Contacts").getAlpha(), 0);
        TestSupport.tap(root, "Contacts");
        assertEquals(0.3f, row("Contacts").getAlpha(), 0);
        // New chat is fixed: a tap changes nothing.
        TestSupport.tap(root, "New chat");
        assertEquals(1f, row("New chat").getAlpha(), 0);

        // Leaves the screen and reloads the config from storage before reopening it, so the dimmed
        // row proves the hidden state was stored.
        activity.onBackPressed();
        TestSupport.restartConfig();
        TestSupport.tap(root, "Drawer");
        assertFalse(BoltConfig.mainMenuContact);
        assertEquals(0.3f, row("Contacts").getAlpha(), 0);
    }

    @Test
    public void blurAndDarkenRowsAndPictureFollowTheAvatarBackground() {
        assertNull(TestSupport.find(root, "Blur avatar background"));
        // Without the avatar background, the preview has no bitmap picture.
        assertFalse(preview().getBackground() instanceof BitmapDrawable);

        TestSupport.tap(root, "Avatar as background");
        assertNotNull(TestSupport.find(root, "Darken avatar background"));
        Bitmap plain = ((BitmapDrawable) preview().getBackground()).getBitmap();
        // The plain avatar picture has some pure white pixels. Blurring leaves none, which is how
        // the next check tells the pictures apart.
        assertTrue(count(plain, Color.WHITE) > 0);

        TestSupport.tap(root, "Blur avatar background");
        Bitmap blurred = ((BitmapDrawable) preview().getBackground()).getBitmap();
        assertEquals(0, count(blurred, Color.WHITE));
        TestSupport.tap(root, "Darken avatar background");
        Bitmap dark = ((BitmapDrawable) preview().getBackground()).getBitmap();
        // Compares the red channel of the top-left pixel: darkening must lower it below the
        // blurred picture's value.
        assertTrue(Color.red(dark.getPixel(0, 0)) < Color.red(blurred.getPixel(0, 0)));

        TestSupport.tap(root, "Avatar as background");
        assertNull(TestSupport.find(root, "Blur avatar background"));
        assertFalse(preview().getBackground() instanceof BitmapDrawable);
        // Turning the avatar background off hides the blur row but keeps the blur setting on.
        assertTrue(BoltConfig.avatarBackgroundBlur);
    }

    /**
     * Counts pixels exactly equal to color by calling getPixel once per pixel, width times height
     * in all.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
