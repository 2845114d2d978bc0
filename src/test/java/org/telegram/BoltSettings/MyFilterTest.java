/*
 * Tests how MyFilter sorts one account's dialogs into local categories (users, bots, groups,
 * channels, admin and unread, each with an archive list). It also covers the unread counts per
 * category code, marking a category read, removal and cleanup. Before each test, account 1's
 * MessagesController gets users, chats and one secret chat, plus dialogs covering every case,
 * including peers that are not loaded. Expected lists are compared by dialog id in insertion
 * order. Unread state afterwards is read back from unread_count on the controller's dialogs.
 */
package org.telegram.BoltSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFilterTest {

    /**
     * Both ids are built the same way, but only chat 7 is put into the controller, so only
     * ENC_KNOWN has a loaded chat.
     */
    private static final long ENC_KNOWN = DialogObject.makeEncryptedDialogId(7);
    private static final long ENC_UNKNOWN = DialogObject.makeEncryptedDialogId(8);

    private final MessagesController controller = MessagesController.getInstance(1);
    private final MyFilter filter = MyFilter.getInstance(1);

    /** Account 1 loads users, chats and a secret chat, and has dialogs of every kind. */
    @Before
    public void loadAccount() {
        // Both accounts' filters are emptied so each test sorts from empty lists.
        MyFilter.getInstance(0).cleanup();
        filter.cleanup();
        user(10, false);
        user(11, true);
        user(13, false);
        // Chat 20 is a megagroup with admin rights, 21 is a channel the account created, and 23 is
        // a megagroup it created.
        chat(20, true, false, true);
        chat(21, false, true, false);
        chat(23, true, true, false);
        TLRPC.EncryptedChat encryptedChat = new TLRPC.EncryptedChat();
        encryptedChat.id = 7;
        controller.putEncryptedChat(encryptedChat, false);
        dialog(10, 0, 2, 0);
        dialog(12, 0, 1, 0);     // a user that is not loaded
        dialog(11, 0, 0, 0);     // bot
        dialog(-30, 0, 3, 0);    // basic group
        dialog(-20, 20, 0, 0);   // supergroup where the account is an admin
        dialog(-21, 21, 1, 0);   // the account's own channel
        dialog(-22, 22, 4, 0);   // a channel whose chat is not loaded
        // Unread only by its mark: unread_count stays 0.
        dialog(ENC_KNOWN, 0, 0, 0).unread_mark = true;
        dialog(ENC_UNKNOWN, 0, 0, 0);
        dialog(13, 0, 1, 1);     // archived
        dialog(-23, 23, 0, 1);   // archived own supergroup
    }

    @After
    public void restoreConfig() {
        // Runs after every test, including localCodes, which writes BoltConfig statics directly.
        TestSupport.restartConfig();
    }

    private void sortAll() {
        for (TLRPC.Dialog dialog : controller.allDialogs) {
            filter.sortDialogs(dialog);
        }
    }

    @Test
    public void sortsEachDialogIntoItsKindsAndCounts() {
        sortAll();

        assertEquals(Arrays.asList(10L, ENC_KNOWN), ids(filter.dialogsUsers));
        assertEquals(Arrays.asList(11L), ids(filter.dialogsBots));
        // -30 has no channel peer and counts as a basic group, while -20 is megagroup 20.
        assertEquals(Arrays.asList(-30L, -20L), ids(filter.dialogsGroups));
        assertEquals(Arrays.asList(-21L), ids(filter.dialogsChannels));
        // Admin membership comes from admin rights for 20 and from creator for 21.
        assertEquals(Arrays.asList(-20L, -21L), ids(filter.dialogsAdmin));
        // Only an unread_count above zero puts a main-list dialog here, loaded or not; the marked
        // secret chat is not listed.
        assertEquals(Arrays.asList(10L, 12L, -30L, -21L, -22L), ids(filter.dialogsUnread));
        assertEquals(Arrays.asList(13L), ids(filter.dialogsUsersArchive));
        assertEquals(Arrays.asList(-23L), ids(filter.dialogsGroupsArchive));
        assertEquals(Arrays.asList(-23L), ids(filter.dialogsAdminArchive));
        assertEquals(Arrays.asList(13L), ids(filter.dialogsUnreadArchive));
        assertTrue(filter.dialogsChannelsArchive.isEmpty() && filter.dialogsBotsArchive.isEmpty());
        // Unread dialogs per category; a dialog marked unread counts too.
        assertEquals(2, filter.getUnreadCount(101));
        // Worked: -30 has 3 unread and -20 none, so 102 gives 1. Counts are of dialogs, not
        // messages: 101 gives 2 for dialog 10 with two messages plus the marked secret chat.
        assertEquals(1, filter.getUnreadCount(102));
        assertEquals(1, filter.getUnreadCount(103));
        assertEquals(0, filter.getUnreadCount(104));
        assertEquals(1, filter.getUnreadCount(105));
        // 5 matches the five entries of dialogsUnread; the marked secret chat is not among them.
        assertEquals(5, filter.getUnreadCount(100));
        assertEquals(0, filter.getUnreadCount(106));
        // Account 0 has not loaded user 10: its filter files the dialog as unread only.
        MyFilter other = MyFilter.getInstance(0);
        other.sortDialogs(controller.allDialogs.get(0));
        assertTrue(other.dialogsUsers.isEmpty());
        assertEquals(1, other.dialogsUnread.size());
    }

    @Test
    public void markingACategoryReadClearsExactlyItsDialogs() {
        sortAll();
        MessagesController.DialogFilter folder = new MessagesController.DialogFilter();
        // A folder holding only -22 lets code 0 be told apart from the local category codes.
        folder.dialogs.add(find(-22));
        controller.dialogFilters.add(folder);

        filter.setMarkAsReadForLocalFilter(102);
        // Code 102 clears only -30, the one unread group; the archived 13 stays unread.
        assertEquals(Arrays.asList(10L, 12L, -21L, -22L, 13L), unreadIds());
        assertEquals(0, filter.getUnreadCount(102));
        // The total drops from 5 to 4.
        assertEquals(4, filter.getUnreadCount(100));

        filter.setMarkAsReadForLocalFilter(0);
        // Code 0 clears exactly -22, the only dialog in the folder added above.
        assertEquals(Arrays.asList(10L, 12L, -21L, 13L), unreadIds());

        // Every dialog of the main list, but not the archive.
        filter.setMarkAsReadForLocalFilter(Integer.MAX_VALUE);
        assertEquals(Arrays.asList(13L), unreadIds());
    }

    @Test
    public void removeTakesADialogOutOfEveryListAndCleanupEmptiesThem() {
        sortAll();

        filter.remove(find(-21));
        assertEquals(Arrays.asList(-20L), ids(filter.dialogsAdmin));
        assertTrue(filter.dialogsChannels.isEmpty());
        // -21 is also gone from the unread list; the others keep their order.
        assertEquals(Arrays.asList(10L, 12L, -30L, -22L), ids(filter.dialogsUnread));

        filter.cleanup();
        assertTrue(filter.dialogsUsers.isEmpty() && filter.dialogsGroups.isEmpty() && filter.dialogsAdmin.isEmpty()
                && filter.dialogsUnread.isEmpty() && filter.dialogsUsersArchive.isEmpty() && filter.dialogsAdminArchive.isEmpty());
        // After cleanup the total unread count falls to 0 as well.
        assertEquals(0, filter.getUnreadCount(100));
    }

    @Test
    public void localCodes() {
        assertTrue(filter.isLocalDialog(100) && filter.isLocalDialog(106));
        // Both ranges are inclusive at each end: 100 to 106 and 110 to 115.
        assertFalse(filter.isLocalDialog(99) || filter.isLocalDialog(107));
        assertTrue(filter.isLocalFilter(110) && filter.isLocalFilter(115));
        assertFalse(filter.isLocalFilter(109) || filter.isLocalFilter(116));
        BoltConfig.autoSortingChat = true;
        BoltConfig.enabledTabCount = 2;
        // In the three cases checked, true needs auto sorting on and a non-zero enabled tab count.
        assertTrue(filter.isLocalFilterAdded());
        BoltConfig.enabledTabCount = 0;
        assertFalse(filter.isLocalFilterAdded());
        BoltConfig.enabledTabCount = 2;
        BoltConfig.autoSortingChat = false;
        assertFalse(filter.isLocalFilterAdded());
    }

    private void user(long id, boolean bot) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.bot = bot;
        controller.putUser(user, false);
    }

    private void chat(long id, boolean megagroup, boolean creator, boolean admin) {
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = id;
        chat.megagroup = megagroup;
        chat.creator = creator;
        // A non-null rights object marks the account as admin; null means no rights.
        chat.admin_rights = admin ? new TLRPC.TL_chatAdminRights() : null;
        controller.putChat(chat, false);
    }

    private TLRPC.Dialog dialog(long id, long channelId, int unread, int folderId) {
        TLRPC.Dialog dialog = new TLRPC.Dialog();
        dialog.id = id;
        // Only dialogs given a channel id get a peer, so -30 and the user and secret dialogs have
        // none.
        if (channelId != 0) {
            dialog.peer = new TLRPC.Peer();
            dialog.peer.channel_id = channelId;
        }
        dialog.unread_count = unread;
        dialog.folder_id = folderId;
        controller.allDialogs.add(dialog);
        return dialog;
    }

    private TLRPC.Dialog find(long id) {
        for (TLRPC.Dialog dialog : controller.allDialogs) {
            if (dialog.id == id) {
                return dialog;
            }
        }
        // Fails the test if the id was never added.
        throw new AssertionError(id);
    }

    private List<Long> unreadIds() {
        ArrayList<TLRPC.Dialog> unread = new ArrayList<>();
        for (TLRPC.Dialog dialog : controller.allDialogs) {
            // Only unread_count is checked, so a dialog unread by its mark alone does not show up
            // here.
            if (dialog.unread_count > 0) {
                unread.add(dialog);
            }
        }
        return ids(unread);
    }

    private static List<Long> ids(List<TLRPC.Dialog> dialogs) {
        ArrayList<Long> ids = new ArrayList<>();
        for (TLRPC.Dialog dialog : dialogs) {
            ids.add(dialog.id);
        }
        return ids;
    }
}
