/*
 * Converts a Hue API bridge object into the app's Bridge entity by copying each field across in
 * constructor order. Two string fields get defaults: a missing bridge id or ip becomes an empty
 * string, so the entity's hueId and ip are never null. All other values, including nullable ones,
 * are passed through as read. The whitelist is always empty, and the row id is always 0.
 */
package teldeza;

import app.fenlalia.hueApi.domain.entities.bridge.ConfigBackup;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate2;
import app.fenlalia.hueApi.domain.entities.bridge.HueBridge;
import app.fenlalia.hueApi.domain.entities.bridge.InternetServices;
import app.fenlalia.hueApi.domain.entities.bridge.PortalState;
import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

/**
 * Stateless, so a single instance can map any number of bridges.
 */
public final class BridgeEntityMapper implements BridgeMapper<HueBridge, Bridge> {
    /**
     * Runs synchronously and never suspends; the continuation is ignored and the Bridge is
     * returned directly.
     */
    @Override
    public Object map(HueBridge hueBridge, Continuation<? super Bridge> continuation) {

        String hueId = hueBridge.getBridgeId();
        // hueId is the sync key used by BridgeIdFlow, so a missing id maps to "" rather than null.
        if (hueId == null) {
            hueId = "";
        }

        String name = hueBridge.getName();
        String modelId = hueBridge.getModelId();
        String mac = hueBridge.getMac();
        String ip = hueBridge.getIpAddress();
        // A null ip becomes "", which the discovery merge treats as blank and so replaces with the
        // stored ip.
        if (ip == null) {
            ip = "";
        }
        String apiVersion = hueBridge.getApiVersion();
        ConfigBackup backup = hueBridge.getBackup();
        String dataStoreVersion = hueBridge.getDataStoreVersion();
        boolean dhcp = hueBridge.getDhcp();
        boolean factoryNew = hueBridge.getFactoryNew();
        String gateway = hueBridge.getGateway();
        InternetServices internetServices = hueBridge.getInternetServices();
        boolean linkButton = hueBridge.getLinkButton();
        String localTime = hueBridge.getLocalTime();
        // The model id is read a second time and fills a second constructor slot, so both Bridge
        // fields hold the same value.
        String modelId2 = hueBridge.getModelId();
        String netmask = hueBridge.getNetmask();
        String portalConnection = hueBridge.getPortalConnection();
        boolean portalServices = hueBridge.getPortalServices();
        PortalState portalState = hueBridge.getPortalState();
        String proxyAddress = hueBridge.getProxyAddress();
        int proxyPort = hueBridge.getProxyPort();
        String replacesBridgeId = hueBridge.getReplacesBridgeId();
        ConfigSoftwareUpdate softwareUpdate = hueBridge.getSoftwareUpdate();
        ConfigSoftwareUpdate2 softwareUpdate2 = hueBridge.getSoftwareUpdate2();
        String softwareVersion = hueBridge.getSoftwareVersion();
        String starterKitId = hueBridge.getStarterKitId();
        String timeZone = hueBridge.getTimeZone();
        String utc = hueBridge.getUtc();

        // Whitelist entries from the API object are not carried over; every mapped bridge gets an
        // empty map.
        Map<String, WhiteListItem> defaults = MapsKt.emptyMap();

        String zigbeeChannel = hueBridge.getZigbeeChannel();

        // The positional arguments must line up with Bridge's constructor order. The first
        // argument, 0L, is the local id, and it is not taken from the API.
        return new Bridge(
                0L,
                hueId,
                ip,
                name,
                mac,
                modelId,
                zigbeeChannel,
                dhcp,
                netmask,
                gateway,
                proxyAddress,
                proxyPort,
                utc,
                localTime,
                timeZone,
                modelId2,
                dataStoreVersion,
                softwareVersion,
                apiVersion,
                softwareUpdate,
                softwareUpdate2,
                linkButton,
                portalServices,
                portalConnection,
                portalState,
                internetServices,
                factoryNew,
                replacesBridgeId,
                backup,
                starterKitId,
                defaults
        );
    }
}
