/*
 * Checks the about screen: the version line, the store, privacy and donation rows, and opening
 * chats by username from rows and from links inside credit rows. A chat is found either in
 * MessagesController or in the server directory held by ConnectionsManager, and the test fills
 * both beforehand. openedChat reads the name shown by the chat screen and goes back, so each
 * lookup starts from the about screen again. tapLink works out where a link sits from the text
 * layout and sends a down and an up touch there.
 */
package org.telegram.BoltSettings.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.TestSupport;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class BoltgramAboutTest {

    private LaunchActivity activity;
    private View root;
    private BaseFragment about;

    @Before
    public void open() {
        // Account 0 is selected because the chats and directory entries below are added to account
        // 0.
        UserConfig.selectedAccount = 0;
        activity = TestSupport.start();
        root = TestSupport.root(activity);
        TestSupport.tap(root, "About");
        about = TestSupport.top(activity);
    }

    private static TLRPC.Chat chat(long id, String username, String title) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = id;
        chat.username = username;
        chat.title = title;
        return chat;
    }

    /** The name shown by the chat screen on top, after going back to the about screen. */
    private String openedChat() {
        // Fails unless a chat screen is on top.
        assertTrue(TestSupport.top(activity) instanceof ChatActivity);
        String name = ((ChatActivity) TestSupport.top(activity)).getPeerName();
        activity.onBackPressed();
        return name;
    }

    /** Taps a finger on the link that a credits row ends with. */
    private void tapLink(String row, String link) {
        // The row is found by its full text, the label followed by the link.
        TextView view = TestSupport.find(root, row + link);
        Layout layout = view.getLayout();
        // One character past the start of the link, so the point falls inside its span; for a link
        // at index 10 the offset is 11.
        int offset = view.getText().toString().indexOf(link) + 1;
        // Layout coordinates are relative to the text area, so the total padding is added to turn
        // them into view coordinates; y is one pixel below the line top so it stays on the line.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = view.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)) + 1;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms later at the same point make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted before the caller checks the top screen.
        TestSupport.idle();
    }

    @Test
    public void showsVersionAndOpensStorePrivacyPageAndDonation() throws Exception {
        // The version comes from the package info, so the expected line follows the build.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertNotNull(TestSupport.findText(root, "Version " + version));

        TestSupport.tap(root, "Submit Review & Rate The App");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the scheme of the store link is checked.
        assertEquals("market", store.getData().getScheme());

        TestSupport.tap(root, "Privacy Policy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://app-site.example/privacy.html", privacy.getDataString());

        TestSupport.tap(root, "Donate Boltgram");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Donate", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void opensChatsByUsernameKnownHereOrToTheServer() {
        // The channel is known locally, so opening it needs no server lookup.
        MessagesController.getInstance(0).putChat(chat(1, "app_news_channel", "News"), false);
        TLRPC.User bot = new TLRPC.User();
        bot.id = 2;
        bot.username = "app_help_bot";
        bot.first_name = "Helper";
        // The bot and the translator chat exist only in the directory, so opening them goes
        // through the server lookup.
        ConnectionsManager.getInstance(0).addToDirectory(bot);
        ConnectionsManager.getInstance(0).addToDirectory(chat(3, "translator_one", "Translations"));

        TestSupport.tap(root, "Boltgram Channel");
        assertEquals("News", openedChat());

        TestSupport.tap(root, "Support Robot");
        assertEquals("Helper", openedChat());
        // After the lookup, the same user object is stored locally under its username.
        assertSame(bot, MessagesController.getInstance(0).getUserOrChat("app_help_bot"));

        // Only the link part after the label opens the chat.
        tapLink("\ud83c\uddea\ud83c\uddf8 Spanish: ", "@translator_one");
        assertEquals("Translations", openedChat());
    }

    @Test
    public void usernameNobodyKnowsOpensNothing() {
        // Neither username is known locally or in the directory, so both taps leave the about
        // screen on top.
        TestSupport.tap(root, "Support Robot");
        tapLink("\ud83c\uddf8\ud83c\udde6 Arabic: ", "@trans_3");
        assertSame(about, TestSupport.top(activity));
    }
}
