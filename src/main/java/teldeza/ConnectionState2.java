package teldeza;

/**
 * The connection state of one bridge (also named BridgeState and ConnectionState in the code).
 * The state of all bridges together is ConnectionState3.
 */
public enum ConnectionState2 {
    CONNECTED,
    CONNECTED_REMOTE,
    CONNECTING,
    PUSH_LINKING,
    PUSH_LINK_REQUIRED,
    DISCONNECTED,
    CONNECTION_PAUSED
}
