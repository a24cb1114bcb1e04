/*
 * Descriptor contract exposing a device's info and its reachability.
 */
package teldeza;

public interface DeviceState extends CallableDescriptor2 {

    DeviceInfo getDeviceInfo();

    boolean isReachable();
}
