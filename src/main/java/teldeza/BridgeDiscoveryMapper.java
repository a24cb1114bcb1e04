/*
 * Turns a discovery result into a new Bridge with local id 0, copying its id, IP address, name and
 * MAC address. A null id or IP becomes an empty string. Every other Bridge argument is passed as
 * empty, null, false or zero.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import app.fenlalia.hueApi.domain.entities.BridgeDiscoveryResult;

public final class BridgeDiscoveryMapper implements BridgeMapper {
    @Override
    public Object map(Object obj, Continuation continuation) {
        BridgeDiscoveryResult bridgeDiscoveryResult = (BridgeDiscoveryResult) obj;
        String strId = bridgeDiscoveryResult.getId();
        if (strId == null) {
            strId = "";
        }
        String name = bridgeDiscoveryResult.getName();
        String macAddress = bridgeDiscoveryResult.getMacAddress();
        String ipAddress = bridgeDiscoveryResult.getIpAddress();
        // Only the id and IP are null-checked; name and MAC go through as they are, so either may
        // be null.
        return new Bridge(0L, strId, ipAddress != null ? ipAddress : "", name, macAddress, "", null, false, null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, null, null, null, null, 2147483584);
    }
}
