/*
 * Lists the connection states a set of bridges can report, including push-link phases.
 */
package teldeza;

public enum ConnectionState3 {
    NoConnection,
    PartialConnection,
    AllConnected,
    PushLinking,
    Connecting,
    PartialPushLinking,
    PUSH_LINK_REQUIRED
}
