/*
 * Contract for reading a device's connection state and whether it is connected, paired and
 * reachable.
 */
package teldeza;

public interface DeviceStateProvider extends StateSource {
    zq0 getConnectionState();

    boolean isConnected();

    boolean isPaired();

    boolean isReachable();
}
