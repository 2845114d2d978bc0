// Stand-in for the messenger's TLObject: the base of every object and request of the messenger's protocol.
package org.telegram.tgnet;

/**
 * Empty in this stub, unlike the messenger's TLObject, which reads and writes itself as protocol
 * bytes.
 */
public class TLObject {
}
