/*
 * Files the dialogs of one account into fixed per-kind lists and acts on those lists. sortDialogs
 * is called per dialog and appends it to each list it qualifies for, with folder_id 0 choosing the
 * plain list and any other value the matching Archive list. remove and cleanup take entries back
 * out, and getUnreadCount and setMarkAsReadForLocalFilter pick a list by numeric id. One instance
 * per account slot is created lazily by getInstance, and the lists are plain ArrayLists exposed as
 * public fields.
 */
package org.telegram.BoltSettings;

import java.util.ArrayList;

import org.telegram.messenger.BaseController;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DialogObject;
import org.telegram.tgnet.TLRPC;

public class MyFilter extends BaseController {

    /**
     * One slot per account index, so getInstance accepts only 0 to 3; any other num throws
     * ArrayIndexOutOfBoundsException.
     */
    private static volatile MyFilter[] Instance = new MyFilter[4];
    public ArrayList<TLRPC.Dialog> dialogsUsers;
    public ArrayList<TLRPC.Dialog> dialogsGroups;
    public ArrayList<TLRPC.Dialog> dialogsChannels;
    public ArrayList<TLRPC.Dialog> dialogsBots;
    public ArrayList<TLRPC.Dialog> dialogsAdmin;
    public ArrayList<TLRPC.Dialog> dialogsUnread;
    public ArrayList<TLRPC.Dialog> dialogsLocks;
    public ArrayList<TLRPC.Dialog> dialogsUsersArchive;
    public ArrayList<TLRPC.Dialog> dialogsGroupsArchive;
    public ArrayList<TLRPC.Dialog> dialogsChannelsArchive;
    public ArrayList<TLRPC.Dialog> dialogsBotsArchive;
    public ArrayList<TLRPC.Dialog> dialogsAdminArchive;
    public ArrayList<TLRPC.Dialog> dialogsUnreadArchive;
    public ArrayList<TLRPC.Dialog> dialogHiddenArchive;
    public ArrayList<TLRPC.Dialog> dialogsLocksArchive;

    /**
     * The second read inside the lock stops two racing threads from each storing a new MyFilter in
     * the same slot.
     */
    public static MyFilter getInstance(int num) {
        MyFilter localInstance = Instance[num];
        if (localInstance == null) {
            synchronized (MyFilter.class) {
                localInstance = Instance[num];
                if (localInstance == null) {
                    Instance[num] = localInstance = new MyFilter(num);
                }
            }
        }
        return localInstance;
    }

    public MyFilter(int num) {
        super(num);

        dialogsUsers = new ArrayList<>();
        dialogsGroups = new ArrayList<>();
        dialogsChannels = new ArrayList<>();
        dialogsBots = new ArrayList<>();
        dialogsAdmin = new ArrayList<>();
        dialogsUnread = new ArrayList<>();
        dialogsLocks = new ArrayList<>();
        dialogsUsersArchive = new ArrayList<>();
        dialogsGroupsArchive = new ArrayList<>();
        dialogsChannelsArchive = new ArrayList<>();
        dialogsBotsArchive = new ArrayList<>();
        dialogsAdminArchive = new ArrayList<>();
        dialogsUnreadArchive = new ArrayList<>();
        dialogHiddenArchive = new ArrayList<>();
        dialogsLocksArchive = new ArrayList<>();
    }

    /**
     * Lists are cleared in place rather than replaced, so references held elsewhere see them
     * empty.
     */
    public void cleanup() {
        dialogsUsers.clear();
        dialogsGroups.clear();
        dialogsChannels.clear();
        dialogsBots.clear();
        dialogsAdmin.clear();
        dialogsUnread.clear();
        dialogsLocks.clear();
        dialogsUsersArchive.clear();
        dialogsGroupsArchive.clear();
        dialogsChannelsArchive.clear();
        dialogsBotsArchive.clear();
        dialogsAdminArchive.clear();
        dialogsUnreadArchive.clear();
        dialogHiddenArchive.clear();
        dialogsLocksArchive.clear();
    }

    /**
     * ArrayList.remove drops only the first equal entry per list, so a dialog added twice to one
     * list leaves a copy behind.
     */
    public void remove(TLRPC.Dialog dialog) {
        dialogsUsers.remove(dialog);
        dialogsGroups.remove(dialog);
        dialogsChannels.remove(dialog);
        dialogsBots.remove(dialog);
        dialogsAdmin.remove(dialog);
        dialogsUnread.remove(dialog);
        dialogsLocks.remove(dialog);
        dialogsUsersArchive.remove(dialog);
        dialogsGroupsArchive.remove(dialog);
        dialogsChannelsArchive.remove(dialog);
        dialogsBotsArchive.remove(dialog);
        dialogsAdminArchive.remove(dialog);
        dialogsUnreadArchive.remove(dialog);
        dialogHiddenArchive.remove(dialog);
        dialogsLocksArchive.remove(dialog);
    }

    /**
     * Appends without checking for duplicates, so a dialog should be sorted again only after
     * cleanup or remove. One dialog can land in several lists: a megagroup with folder_id 0, where
     * the account is creator and unread_count is 3, goes to dialogsGroups, dialogsAdmin and
     * dialogsUnread.
     */
    public void sortDialogs(TLRPC.Dialog dialog) {
        if (!DialogObject.isEncryptedDialog(dialog.id)) {
            // Channel dialogs are looked up by the negated id; if the chat is not cached, the
            // dialog gets no type or admin list, though the unread check below still runs.
            if (DialogObject.isChannel(dialog)) {
                TLRPC.Chat chat = getMessagesController().getChat(-dialog.id);
                if (chat != null) {
                    if (chat.megagroup) {
                        if (dialog.folder_id == 0) {
                            dialogsGroups.add(dialog);
                        } else {
                            dialogsGroupsArchive.add(dialog);
                        }
                    } else {
                        if (dialog.folder_id == 0) {
                            dialogsChannels.add(dialog);
                        } else {
                            dialogsChannelsArchive.add(dialog);
                        }
                    }
                    // This admin check is separate from the group/channel choice, so an
                    // administered channel sits in two lists.
                    if (chat.creator || ChatObject.hasAdminRights(chat)) {
                        if (dialog.folder_id == 0) {
                            dialogsAdmin.add(dialog);
                        } else {
                            dialogsAdminArchive.add(dialog);
                        }
                    }
                }
            } else if (dialog.id < 0) {
                if (dialog.folder_id == 0) {
                    dialogsGroups.add(dialog);
                } else {
                    dialogsGroupsArchive.add(dialog);
                }
            } else {
                // Remaining ids are looked up as users; an uncached user is skipped, bots go to
                // the bot lists and others to the user lists.
                TLRPC.User user = getMessagesController().getUser(dialog.id);
                if (user != null) {
                    if (user.bot) {
                        if (dialog.folder_id == 0) {
                            dialogsBots.add(dialog);
                        } else {
                            dialogsBotsArchive.add(dialog);
                        }
                    } else if (dialog.id > 0) {
                        if (!user.bot) {
                            if (dialog.folder_id == 0) {
                                dialogsUsers.add(dialog);
                            } else {
                                dialogsUsersArchive.add(dialog);
                            }
                        }
                    }
                }
            }
        }

        // Encrypted dialogs skip the type checks above and are filed as users only when their
        // encrypted chat is found.
        if (DialogObject.isEncryptedDialog(dialog.id) && getMessagesController().getEncryptedChat(DialogObject.getEncryptedChatId(dialog.id)) != null) {
            if (dialog.folder_id == 0) {
                dialogsUsers.add(dialog);
            } else {
                dialogsUsersArchive.add(dialog);
            }
        }

        // Only a positive unread_count qualifies, so a dialog that has unread_mark but a zero
        // count is not added here.
        if (dialog.unread_count > 0) {
            if (dialog.folder_id == 0) {
                dialogsUnread.add(dialog);
            } else {
                dialogsUnreadArchive.add(dialog);
            }
        }
    }

    /**
     * Null or empty lists are ignored, and dialogs with no unread count are left untouched.
     */
    private void setMarkAsReadDialogs(ArrayList<TLRPC.Dialog> dialogs) {
        if (dialogs != null && !dialogs.isEmpty()) {
            for (int i = 0; i < dialogs.size(); i++) {
                TLRPC.Dialog dialog = dialogs.get(i);
                if (dialog.unread_count > 0) {
                    getMessagesController().markMentionsAsRead(dialog.id, 0);
                    getMessagesController().markDialogAsRead(dialog.id, dialog.top_message, dialog.top_message, dialog.last_message_date, false, 0, 0, true, 0);
                }
            }
        }
    }

    /**
     * 101 selects users, 102 groups, 103 channels, 104 bots, 105 admin and 100 unread, all from
     * the non-Archive lists, and Integer.MAX_VALUE selects getDialogs(0). Any other value is used
     * as a position in dialogFilters: nothing happens when dialogFilters is empty, and otherwise
     * the index must be within its size or get throws.
     */
    public void setMarkAsReadForLocalFilter(int index) {
        if (index == 101) {
            setMarkAsReadDialogs(dialogsUsers);
        } else if (index == 102) {
            setMarkAsReadDialogs(dialogsGroups);
        } else if (index == 103) {
            setMarkAsReadDialogs(dialogsChannels);
        } else if (index == 104) {
            setMarkAsReadDialogs(dialogsBots);
        } else if (index == 105) {
            setMarkAsReadDialogs(dialogsAdmin);
        } else if (index == 100) {
            setMarkAsReadDialogs(dialogsUnread);
        } else if (index == Integer.MAX_VALUE) {
            setMarkAsReadDialogs(getMessagesController().getDialogs(0));
        } else {
            if (getMessagesController().dialogFilters.size() > 0) {
                ArrayList<TLRPC.Dialog> dialogs = getMessagesController().dialogFilters.get(index).dialogs;
                if (dialogs != null && !dialogs.isEmpty()) {
                    for (int i = 0; i < dialogs.size(); i++) {
                        TLRPC.Dialog dialog = dialogs.get(i);
                        if (dialog.unread_count > 0) {
                            getMessagesController().markMentionsAsRead(dialog.id, 0);
                            getMessagesController().markDialogAsRead(dialog.id, dialog.top_message, dialog.top_message, dialog.last_message_date, false, 0, 0, true, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same id mapping as setMarkAsReadForLocalFilter, without Integer.MAX_VALUE. Any
     * other id keeps the fresh empty list and returns 0. Folder entries are skipped, and a dialog
     * counts once if it has unread messages or an unread mark, so counts 5, 0 with the mark, and 0
     * without it give 2.
     */
    public int getUnreadCount(int id) {
        ArrayList<TLRPC.Dialog> dialogs = new ArrayList<>();
        if (id == 101) {
            dialogs = dialogsUsers;
        } else if (id == 103) {
            dialogs = dialogsChannels;
        } else if (id == 102) {
            dialogs = dialogsGroups;
        } else if (id == 104) {
            dialogs = dialogsBots;
        } else if (id == 105) {
            dialogs = dialogsAdmin;
        } else if (id == 100) {
            dialogs = dialogsUnread;
        }
        int count = 0;
        for (TLRPC.Dialog dialog : dialogs) {
            if (!(dialog instanceof TLRPC.TL_dialogFolder) && (dialog.unread_count != 0 || dialog.unread_mark)) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * True only when BoltConfig has auto-sorting on and a non-zero tab count.
     */
    public boolean isLocalFilterAdded() {
        return BoltConfig.autoSortingChat && BoltConfig.enabledTabCount != 0;
    }

    /**
     * True for ids 100 through 106 inclusive.
     */
    public boolean isLocalDialog(int id) {
        return (id >= 100 && id < 107);
    }

    /**
     * Accepts exactly 110 through 115.
     */
    public boolean isLocalFilter(int index) {
        return index == 110 || index == 111 || index == 112 || index == 113 || index == 114 || index == 115;
    }
}
