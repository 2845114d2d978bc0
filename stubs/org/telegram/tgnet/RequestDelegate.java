// Stand-in for the messenger's RequestDelegate: receives the server's answer to a request.
package org.telegram.tgnet;

public interface RequestDelegate {
    void run(TLObject response, TLRPC.TL_error error);
}
