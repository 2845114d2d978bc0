// Stand-in for the messenger's ChatObject: rules about a group or channel.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {

    /** True when the account made the chat or was given admin rights in it. */
    public static boolean hasAdminRights(TLRPC.Chat chat) {
        return chat != null && (chat.creator || chat.admin_rights != null);
    }
}
