// Stand-in for the messenger's TLRPC: the protocol's objects, with the fields this module reads.
package org.telegram.tgnet;

import java.util.ArrayList;

/**
 * These classes only hold fields; unlike the messenger's, none of them reads or writes protocol
 * bytes.
 */
public class TLRPC {

    public static class User extends TLObject {
        public long id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public boolean bot;
    }

    /** A group or channel; megagroup marks a supergroup. */
    public static class Chat extends TLObject {
        public long id;
        public String title;
        public String username;
        public boolean megagroup;
        public boolean creator;
        public TL_chatAdminRights admin_rights;
    }

    /** The rights an admin was given (which ones is not read here). */
    public static class TL_chatAdminRights extends TLObject {
    }

    public static class EncryptedChat extends TLObject {
        public int id;
    }

    /** Who a dialog is with: for a channel or supergroup, its id. */
    public static class Peer extends TLObject {
        public long channel_id;
    }

    public static class Dialog extends TLObject {
        public long id;
        public Peer peer;
        public int folder_id;
        public boolean pinned;
        public int pinnedNum;
        public int unread_count;
        public boolean unread_mark;
        public int top_message;
        public int last_message_date;
    }

    /** A folder (such as the archive) shown as a row of the dialog list. */
    public static class TL_dialogFolder extends Dialog {
    }

    public static class TL_contacts_resolveUsername extends TLObject {
        public String username;
    }

    public static class TL_contacts_resolvedPeer extends TLObject {
        public ArrayList<Chat> chats = new ArrayList<>();
        public ArrayList<User> users = new ArrayList<>();
    }

    public static class TL_error extends TLObject {
        public int code;
        public String text;
    }
}
