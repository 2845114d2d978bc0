// Stand-in for the messenger's MediaDataController: per-account drafts and media data (none are kept here).
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class MediaDataController extends BaseController {

    private static final MediaDataController[] Instance = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    public static synchronized MediaDataController getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new MediaDataController(num);
        }
        return Instance[num];
    }

    public MediaDataController(int num) {
        super(num);
    }

    /** The unsent draft of a dialog: drafts are typed in chats, which are not part of this module. */
    public TLRPC.DraftMessage getDraft(long dialogId, int threadId) {
        return null;
    }
}
