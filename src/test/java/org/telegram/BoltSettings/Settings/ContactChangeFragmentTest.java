/*
 * Tests the contact change list for the selected account. Setup registers two users with the
 * MessagesController of account 0 and records three changes for them in that account's
 * DatabaseHandler at times 1000, 3000 and 2000. Each test opens the list from the settings row.
 * Tests read the rows back as names on screen and the store's contents as user ids. Deleting from
 * the list asks first, then removes stored changes, and only from the current account's store.
 */
package org.telegram.BoltSettings.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.BoltSettings.Settings.ContactChange.BoltContactChangeActivity;
import org.telegram.SQLite.DatabaseHandler;
import org.telegram.TestSupport;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactChangeFragmentTest {

    private LaunchActivity activity;
    private View root;

    @Before
    public void storeChanges() {
        // Selects account 0 before the app starts so the screen reads account 0's store.
        UserConfig.selectedAccount = 0;
        activity = TestSupport.start();
        user(1, "Alice");
        user(2, "Bob");
        DatabaseHandler store = store(0);
        // Times 1000, 3000 and 2000 sort newest first into Bob (3000), Alice (2000), Alice (1000),
        // the order the list tests expect.
        store.addContactChange(1, 1000);
        store.addContactChange(2, 3000);
        store.addContactChange(1, 2000);
    }

    /**
     * Registers a user in account 0's MessagesController so the list can show a name. A change
     * whose user is not registered is left out of the list.
     */
    private static void user(long id, String name) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        MessagesController.getInstance(0).putUser(user, false);
    }

    private static DatabaseHandler store(int account) {
        return DatabaseHandler.getInstance(ApplicationLoader.applicationContext, account);
    }

    /**
     * Returns ids in the store's own order, which the asserts show as insertion order (1, 2, 1),
     * not time order.
     */
    private static List<Long> storedUsers(int account) {
        List<Long> ids = new ArrayList<>();
        for (DatabaseHandler.LocalUser user : store(account).getLocalUsers()) {
            ids.add(user.id);
        }
        return ids;
    }

    private void open() {
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Contact changes");
    }

    /** The names of the rows on screen, top to bottom. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (String text : TestSupport.texts(root)) {
            // Keeps only the two user names, so headers and other texts on screen are ignored.
            if (text.equals("Alice") || text.equals("Bob")) {
                names.add(text);
            }
        }
        return names;
    }

    private void confirm() {
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    }

    private void menu(String item) {
        // The view tagged 34 opens a menu dialog, and the item is then tapped inside that dialog.
        root.findViewWithTag(34).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    @Test
    public void listsChangesNewestFirstAndTapOpensTheProfile() {
        open();
        assertEquals(List.of("Bob", "Alice", "Alice"), rows());
        TestSupport.tap(root, "Bob");
        assertEquals(2, ((ProfileActivity) TestSupport.top(activity)).getArguments().getLong("user_id"));
        activity.onBackPressed();
        // The first view showing the text "A" must lead to Alice's profile, user 1.
        TestSupport.tap(root, "A");
        assertEquals(1, ((ProfileActivity) TestSupport.top(activity)).getArguments().getLong("user_id"));
    }

    @Test
    public void longPressAsksThenDeletesEveryChangeOfThatUserOnly() {
        open();
        View row = TestSupport.findText(root, "Alice");
        // Climbs from the name's text view to the first ancestor that takes long presses, which is
        // the list row.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        TestSupport.idle();
        // The long press only asks: all three stored changes remain until OK is tapped.
        assertEquals(List.of(1L, 2L, 1L), storedUsers(0));
        confirm();
        assertEquals(List.of("Bob"), rows());
        assertEquals(List.of(2L), storedUsers(0));
    }

    @Test
    public void deleteAllAsksThenClearsAndTheEmptyNoticeShows() {
        open();
        menu("Delete all");
        // "Delete all" also asks first, so the three changes are still stored here.
        assertEquals(3, storedUsers(0).size());
        confirm();
        assertEquals(List.of(), rows());
        assertEquals(List.of(), storedUsers(0));
        assertTrue(TestSupport.texts(root).contains("Nothing here yet"));
    }

    @Test
    public void settingsOpensTheContactChangeSettings() {
        open();
        menu("Settings");
        assertTrue(TestSupport.top(activity) instanceof BoltContactChangeActivity);
    }

    @Test
    public void changesOfUnknownUsersAreSkipped() {
        // User 3 was never registered, so the change is kept in the store but gets no row.
        store(0).addContactChange(3, 4000);
        open();
        assertEquals(List.of("Bob", "Alice", "Alice"), rows());
        assertEquals(List.of(1L, 2L, 1L, 3L), storedUsers(0));
    }

    @Test
    public void eachAccountHasItsOwnStore() {
        // Switches to account 1 and copies Bob into that account's MessagesController, so its
        // single change can be shown. Deleting there must leave account 0's store untouched.
        UserConfig.selectedAccount = 1;
        MessagesController.getInstance(1).putUser(MessagesController.getInstance(0).getUser(2), false);
        store(1).addContactChange(2, 5000);
        open();
        assertEquals(List.of("Bob"), rows());
        menu("Delete all");
        confirm();
        assertEquals(List.of(), storedUsers(1));
        assertEquals(List.of(1L, 2L, 1L), storedUsers(0));
    }
}
