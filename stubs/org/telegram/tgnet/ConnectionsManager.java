// Stand-in for the messenger's ConnectionsManager: the link to the messenger server. No server is reached:
// requests are answered from a directory of users and chats that the run fills.
package org.telegram.tgnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;

import java.util.ArrayList;

public class ConnectionsManager {

    private static final ConnectionsManager[] Instance = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];

    /** Whether the connections use a proxy, and its address, as last handed to setProxySettings. */
    public static boolean proxyEnabled;
    public static String proxyAddress;

    private final Context context = ApplicationLoader.applicationContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<TLObject> directory = new ArrayList<>();
    private int lastRequestToken;
    private int connectionChecks;

    /** One per account, made anew when the app (a new process) starts. */
    public static synchronized ConnectionsManager getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new ConnectionsManager();
        }
        return Instance[num];
    }

    /** Makes a user or chat known to the server, so that its username resolves. */
    public void addToDirectory(TLObject userOrChat) {
        directory.add(userOrChat);
    }

    /**
     * Sends a request; the answer reaches the delegate later, from the main looper. A username
     * resolves to the user or chat of the directory that has it; anything else is an error.
     */
    public int sendRequest(TLObject request, RequestDelegate delegate) {
        TLObject response = null;
        TLRPC.TL_error error = new TLRPC.TL_error();
        error.code = 400;
        if (request instanceof TLRPC.TL_contacts_resolveUsername) {
            String username = ((TLRPC.TL_contacts_resolveUsername) request).username;
            TLRPC.TL_contacts_resolvedPeer peer = new TLRPC.TL_contacts_resolvedPeer();
            for (TLObject object : directory) {
                if (object instanceof TLRPC.User && username != null && username.equalsIgnoreCase(((TLRPC.User) object).username)) {
                    peer.users.add((TLRPC.User) object);
                } else if (object instanceof TLRPC.Chat && username != null && username.equalsIgnoreCase(((TLRPC.Chat) object).username)) {
                    peer.chats.add((TLRPC.Chat) object);
                }
            }
            if (!peer.users.isEmpty() || !peer.chats.isEmpty()) {
                response = peer;
                error = null;
            } else {
                error.text = "USERNAME_NOT_OCCUPIED";
            }
        } else {
            error.text = "METHOD_NOT_SUPPORTED";
        }
        TLObject answer = response;
        TLRPC.TL_error answerError = error;
        // The answer arrives on the main looper here, while the messenger delivers it off the main
        // thread.
        handler.post(() -> delegate.run(answer, answerError));
        return ++lastRequestToken;
    }

    /**
     * Only the flag and address are kept, and the port and credentials are ignored.
     */
    public static void setProxySettings(boolean enabled, String address, int port, String username, String password, String secret) {
        proxyEnabled = enabled;
        proxyAddress = address;
    }

    /** Asks the connection to re-check its settings and reconnect; there is no connection here, so checks are counted. */
    public void checkConnection() {
        connectionChecks++;
    }

    public int getConnectionChecks() {
        return connectionChecks;
    }
}
