// Stand-in for the messenger's DialogObject: what a dialog id or dialog is.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {

    /**
     * Users have positive dialog ids, groups and channels negative ones; a secret chat's dialog id
     * is its encrypted chat id with this bit set (and the sign bit clear).
     */
    private static final long ENCRYPTED_BIT = 1L << 62;

    public static long makeEncryptedDialogId(int encryptedChatId) {
        return ENCRYPTED_BIT | (encryptedChatId & 0xffffffffL);
    }

    public static boolean isEncryptedDialog(long dialogId) {
        return dialogId > 0 && (dialogId & ENCRYPTED_BIT) != 0;
    }

    public static int getEncryptedChatId(long dialogId) {
        return (int) dialogId;
    }

    /** A channel or supergroup: its peer names a channel. */
    public static boolean isChannel(TLRPC.Dialog dialog) {
        return dialog != null && dialog.peer != null && dialog.peer.channel_id != 0;
    }
}
