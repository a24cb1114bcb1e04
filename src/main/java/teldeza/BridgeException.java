/*
 * Subclass of ProtoException whose two constructors forward a message, and optionally a cause,
 * unchanged.
 */
package teldeza;

public class BridgeException extends ProtoException {
    public BridgeException(String detailMessage) {
        super(detailMessage);
    }

    public BridgeException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
