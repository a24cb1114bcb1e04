/*
 * Tracks which networks carry the Wi-Fi transport and tells ConnectionTriggers whether any of them
 * does. The constructor seeds networkWifiStates from every network the ConnectivityManager lists.
 * onCapabilitiesChanged updates one entry and onLost removes one, and after each change the map is
 * scanned and setWifiConnected receives true if any entry is true. Entries are keyed by the
 * network's string form, so a repeated network overwrites its earlier state.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Logger3 logger;
    public final ConnectivityManager connectivityManager;
    public final NetworkStateHolder holder;
    public final ConnectionTriggers connectionTriggers;
    /**
     * Maps each network's string form to whether that network last reported the Wi-Fi transport; a
     * network that drops Wi-Fi stays in the map as false until onLost removes it.
     */
    public final ConcurrentHashMap<String, Boolean> networkWifiStates;

    public WifiNetworkCallback(Logger3 logger, ConnectivityManager connectivityManager, 
                       NetworkStateHolder holder, ConnectionTriggers connectionTriggers) {
        this.logger = logger;
        this.connectivityManager = connectivityManager;
        this.holder = holder;
        this.connectionTriggers = connectionTriggers;

        this.networkWifiStates = new ConcurrentHashMap<>();

        boolean isWifiNetworkAvailable = false;

        for (Network network : connectivityManager.getAllNetworks()) {
            if (network == null) continue;

            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(network);

            // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI, and comparing with areEqual
            // against true turns missing capabilities into false rather than throwing.
            boolean hasWifi = Intrinsics.areEqual(
                capabilities == null ? null : capabilities.hasTransport(1), 
                true
            );

            logger.log("Network " + network + " has WiFi: " + hasWifi);
            networkWifiStates.put(network.toString(), hasWifi);
        }

        Iterator<Map.Entry<String, Boolean>> iterator = networkWifiStates.entrySet().iterator();
        
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            // The scan stops at the first true entry. An empty map leaves the flag false, so a
            // device with no networks reports Wi-Fi as disconnected.
            if (iterator.next().getValue()) {
                isWifiNetworkAvailable = true;
                break;
            }
        }
        connectionTriggers.setWifiConnected(isWifiNetworkAvailable);
    }

    @Override 
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        boolean hasWifiCapability = networkCapabilities.hasTransport(1);

        // Because the entry is updated before the scan, a network that has just dropped Wi-Fi
        // already counts as false in this call.
        networkWifiStates.put(network.toString(), hasWifiCapability);

        ConnectionTriggers triggers = this.connectionTriggers;
        boolean isAnyWifiActive = false;
        
        Iterator<Map.Entry<String, Boolean>> iterator = networkWifiStates.entrySet().iterator();
        
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            
            if (iterator.next().getValue()) {
                isAnyWifiActive = true;
                break;
            }
        }
        triggers.setWifiConnected(isAnyWifiActive);
    }

    @Override 
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    }

    @Override 
    public void onLost(Network network) {
        // Removing a network that was never recorded leaves the map unchanged but still sends the
        // current state again.
        networkWifiStates.remove(network.toString());

        ConnectionTriggers triggers = this.connectionTriggers;
        boolean hasActiveWifi = false;
        
        // With no networks left, hasActiveWifi stays false and setWifiConnected(false) is sent.
        if (!networkWifiStates.isEmpty()) {
            Iterator<Map.Entry<String, Boolean>> iterator = networkWifiStates.entrySet().iterator();

            while (iterator.hasNext()) {
                if (iterator.next().getValue()) {
                    hasActiveWifi = true;
                    break;
                }
            }
        }
        triggers.setWifiConnected(hasActiveWifi);
    }
}
