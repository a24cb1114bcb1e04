/*
 * Three actions: Sync, Disconnect and Pause, in that ordinal order.
 */
package teldeza;

public enum SyncAction {
    Sync, Disconnect, Pause
}
