/*
 * Holds one bridge's identity, network, clock, software, portal, backup and whitelist settings as
 * a value object. The primary constructor checks hueId and ip and stores every other argument as
 * given. equals, hashCode and toString each walk all 31 fields in declaration order. copy and the
 * masked constructor both read a bit mask in which bit n (value 2^n) belongs to the nth field,
 * with id as bit 0 and whiteList as bit 30. getId and getHueId expose id and hueId through the
 * Identifiable and HueBridgeInfo interfaces.
 */
package teldeza;

import app.fenlalia.hueApi.domain.entities.bridge.ConfigBackup;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate2;
import app.fenlalia.hueApi.domain.entities.bridge.InternetServices;
import app.fenlalia.hueApi.domain.entities.bridge.PortalState;
import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

/**
 * Bridge is final, so no subclass can change how equals or hashCode treat its fields.
 */
public final class Bridge implements Identifiable, HueBridgeInfo {
    /**
     * id is a primitive and final; the masked constructor sets it to 0 when bit 0 (value 1) is
     * set.
     */
    public final long id;
    /**
     * hueId, ip, name, mac and modelVersion are the only non-final fields, so they can be
     * reassigned after construction. Because equals and hashCode read their current values,
     * changing one on a Bridge held as a HashMap key or in a HashSet leaves it filed under its old
     * hash.
     */
    public String hueId;
    public String ip;
    public String name;
    public String mac;
    public String modelVersion;
    public final String zigbeeChannel;
    public final boolean dhcp;
    public final String netmask;
    public final String gateway;
    public final String proxyAddress;
    /**
     * proxyPort and the four booleans are primitives, so the masked constructor resets them to 0
     * or false rather than null.
     */
    public final int proxyPort;
    public final String utc;
    public final String localTime;
    public final String timeZone;
    public final String modelId;
    public final String dataStoreVersion;
    public final String softwareVersion;
    public final String apiVersion;
    public final ConfigSoftwareUpdate softwareUpdate;
    public final ConfigSoftwareUpdate2 softwareUpdate2;
    public final boolean linkButton;
    public final boolean portalServices;
    public final String portalConnection;
    public final PortalState portalState;
    public final InternetServices internetServices;
    public final boolean factoryNew;
    public final String replacesBridgeId;
    public final ConfigBackup backup;
    public final String starterKitId;
    /**
     * The caller's map is stored by reference. hashCode uses the map's own hashCode, which by the
     * Map contract is the sum of its entry hashes.
     */
    public final Map<String, WhiteListItem> whiteList;

    /**
     * Only hueId and ip go through Checks.checkNotNullParameter, and both checks run before any
     * field is set. Every other reference argument may be null and is stored without copying.
     */
    public Bridge(long id, String hueId, String ip, String name, String mac, String modelVersion, String zigbeeChannel, boolean dhcp, String netmask, String gateway, String proxyAddress, int proxyPort, String utc, String localTime, String timeZone, String modelId, String dataStoreVersion, String softwareVersion, String apiVersion, ConfigSoftwareUpdate softwareUpdate, ConfigSoftwareUpdate2 softwareUpdate2, boolean linkButton, boolean portalServices, String portalConnection, PortalState portalState, InternetServices internetServices, boolean factoryNew, String replacesBridgeId, ConfigBackup backup, String starterKitId, Map<String, WhiteListItem> whiteList) {
        Checks.checkNotNullParameter(hueId, "hueId");
        Checks.checkNotNullParameter(ip, "ip");
        this.id = id;
        this.hueId = hueId;
        this.ip = ip;
        this.name = name;
        this.mac = mac;
        this.modelVersion = modelVersion;
        this.zigbeeChannel = zigbeeChannel;
        this.dhcp = dhcp;
        this.netmask = netmask;
        this.gateway = gateway;
        this.proxyAddress = proxyAddress;
        this.proxyPort = proxyPort;
        this.utc = utc;
        this.localTime = localTime;
        this.timeZone = timeZone;
        this.modelId = modelId;
        this.dataStoreVersion = dataStoreVersion;
        this.softwareVersion = softwareVersion;
        this.apiVersion = apiVersion;
        this.softwareUpdate = softwareUpdate;
        this.softwareUpdate2 = softwareUpdate2;
        this.linkButton = linkButton;
        this.portalServices = portalServices;
        this.portalConnection = portalConnection;
        this.portalState = portalState;
        this.internetServices = internetServices;
        this.factoryNew = factoryNew;
        this.replacesBridgeId = replacesBridgeId;
        this.backup = backup;
        this.starterKitId = starterKitId;
        this.whiteList = whiteList;
    }

    /**
     * Builds a new Bridge field by field, and a set mask bit keeps the value from bridge. The mask
     * is read one bit per field, from value 1 for id up to value 1073741824 for whiteList, and bit
     * 31 is never tested.
     */
    public static Bridge copy(Bridge bridge, long id, String hueId, String ip, String name, String mac, String modelVersion, String zigbeeChannel, boolean dhcp, String netmask, String gateway, String proxyAddress, int proxyPort, String utc, String localTime, String timeZone, String modelId, String dataStoreVersion, String softwareVersion, String apiVersion, ConfigSoftwareUpdate softwareUpdate, ConfigSoftwareUpdate2 softwareUpdate2, boolean linkButton, boolean portalServices, String portalConnection, PortalState portalState, InternetServices internetServices, boolean factoryNew, String replacesBridgeId, ConfigBackup backup, String starterKitId, Map whiteList, int mask) {
        // A clear bit on id, hueId, ip, name, dhcp, proxyPort, linkButton, portalServices or factoryNew
        // takes the argument instead. Example: mask 2147483643 (all 31 bits except 4) copies
        // bridge unchanged except ip, which comes from the argument.
        long newId = (mask & 1) != 0 ? bridge.id : id;
        // Example: mask 2147483639 has every bit set except value 8, so name comes from the name
        // argument and every other field comes from bridge.
        String newHueId = (mask & 2) != 0 ? bridge.hueId : hueId;
        String newIp = (mask & 4) != 0 ? bridge.ip : ip;
        String newName = (mask & 8) != 0 ? bridge.name : name;
        String newMac = (mask & 16) != 0 ? bridge.mac : null;
        String newModelVersion = (mask & 32) != 0 ? bridge.modelVersion : null;
        String newZigbeeChannel = (mask & 64) != 0 ? bridge.zigbeeChannel : null;
        // dhcp is bit 7 (value 128). Like proxyPort, linkButton, portalServices and factoryNew, it
        // is a primitive, so a clear bit gives the argument's value and never null.
        boolean newDhcp = (mask & 128) != 0 ? bridge.dhcp : dhcp;
        String newNetmask = (mask & 256) != 0 ? bridge.netmask : null;
        String newGateway = (mask & 512) != 0 ? bridge.gateway : null;
        String newProxyAddress = (mask & 1024) != 0 ? bridge.proxyAddress : null;
        int newProxyPort = (mask & 2048) != 0 ? bridge.proxyPort : proxyPort;
        String newUtc = (mask & 4096) != 0 ? bridge.utc : null;
        String newLocalTime = (mask & 8192) != 0 ? bridge.localTime : null;
        String newTimeZone = (mask & 16384) != 0 ? bridge.timeZone : null;
        String newModelId = (32768 & mask) != 0 ? bridge.modelId : null;
        String newDataStoreVersion = (65536 & mask) != 0 ? bridge.dataStoreVersion : null;
        String newSoftwareVersion = (131072 & mask) != 0 ? bridge.softwareVersion : null;
        String newApiVersion = (262144 & mask) != 0 ? bridge.apiVersion : null;
        ConfigSoftwareUpdate newSoftwareUpdate = (524288 & mask) != 0 ? bridge.softwareUpdate : null;
        ConfigSoftwareUpdate2 newSoftwareUpdate2 = (1048576 & mask) != 0 ? bridge.softwareUpdate2 : null;
        boolean newLinkButton = (2097152 & mask) != 0 ? bridge.linkButton : linkButton;
        boolean newPortalServices = (4194304 & mask) != 0 ? bridge.portalServices : portalServices;
        String newPortalConnection = (8388608 & mask) != 0 ? bridge.portalConnection : null;
        PortalState newPortalState = (16777216 & mask) != 0 ? bridge.portalState : null;
        InternetServices newInternetServices = (33554432 & mask) != 0 ? bridge.internetServices : null;
        boolean newFactoryNew = (67108864 & mask) != 0 ? bridge.factoryNew : factoryNew;
        String newReplacesBridgeId = (134217728 & mask) != 0 ? bridge.replacesBridgeId : null;
        ConfigBackup newBackup = (268435456 & mask) != 0 ? bridge.backup : null;
        String newStarterKitId = (536870912 & mask) != 0 ? bridge.starterKitId : null;
        Map newWhiteList = (mask & 1073741824) != 0 ? bridge.whiteList : null;
        Objects.requireNonNull(bridge);
        // The chosen hueId and ip get the same checks as in the constructor. A clear bit 1 or 2
        // paired with a null argument is therefore checked here, before anything is built.
        Checks.checkNotNullParameter(newHueId, "hueId");
        Checks.checkNotNullParameter(newIp, "ip");

        // Kept and replaced values alike go to the primary constructor, which runs the hueId and
        // ip checks again.
        return new Bridge(newId, newHueId, newIp, newName, newMac, newModelVersion, newZigbeeChannel, newDhcp, newNetmask, newGateway, newProxyAddress, newProxyPort, newUtc, newLocalTime, newTimeZone, newModelId, newDataStoreVersion, newSoftwareVersion, newApiVersion, newSoftwareUpdate, newSoftwareUpdate2, newLinkButton, newPortalServices, newPortalConnection, newPortalState, newInternetServices, newFactoryNew, newReplacesBridgeId, newBackup, newStarterKitId, newWhiteList);
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Bridge) == false) {
            return false;
        }
        Bridge bridge = (Bridge) obj;
        if (this.id != bridge.id) {
            return false;
        }
        if (!Checks.areEqual(this.hueId, bridge.hueId)) {
            return false;
        }
        if (!Checks.areEqual(this.ip, bridge.ip)) {
            return false;
        }
        if (!Checks.areEqual(this.name, bridge.name)) {
            return false;
        }
        if (!Checks.areEqual(this.mac, bridge.mac)) {
            return false;
        }
        if (!Checks.areEqual(this.modelVersion, bridge.modelVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.zigbeeChannel, bridge.zigbeeChannel)) {
            return false;
        }
        if (this.dhcp != bridge.dhcp) {
            return false;
        }
        if (!Checks.areEqual(this.netmask, bridge.netmask)) {
            return false;
        }
        if (!Checks.areEqual(this.gateway, bridge.gateway)) {
            return false;
        }
        if (!Checks.areEqual(this.proxyAddress, bridge.proxyAddress)) {
            return false;
        }
        if (this.proxyPort != bridge.proxyPort) {
            return false;
        }
        if (!Checks.areEqual(this.utc, bridge.utc)) {
            return false;
        }
        if (!Checks.areEqual(this.localTime, bridge.localTime)) {
            return false;
        }
        if (!Checks.areEqual(this.timeZone, bridge.timeZone)) {
            return false;
        }
        if (!Checks.areEqual(this.modelId, bridge.modelId)) {
            return false;
        }
        if (!Checks.areEqual(this.dataStoreVersion, bridge.dataStoreVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.softwareVersion, bridge.softwareVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.apiVersion, bridge.apiVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.softwareUpdate, bridge.softwareUpdate)) {
            return false;
        }
        if (!Checks.areEqual(this.softwareUpdate2, bridge.softwareUpdate2)) {
            return false;
        }
        if (this.linkButton != bridge.linkButton) {
            return false;
        }
        if (this.portalServices != bridge.portalServices) {
            return false;
        }
        if (!Checks.areEqual(this.portalConnection, bridge.portalConnection)) {
            return false;
        }
        if (!Checks.areEqual(this.portalState, bridge.portalState)) {
            return false;
        }
        if (!Checks.areEqual(this.internetServices, bridge.internetServices)) {
            return false;
        }
        if (this.factoryNew != bridge.factoryNew) {
            return false;
        }
        if (!Checks.areEqual(this.replacesBridgeId, bridge.replacesBridgeId)) {
            return false;
        }
        if (!Checks.areEqual(this.backup, bridge.backup)) {
            return false;
        }
        if (!Checks.areEqual(this.starterKitId, bridge.starterKitId)) {
            return false;
        }
        if (!Checks.areEqual(this.whiteList, bridge.whiteList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fold starts from Long.hashCode(id) * 31. hueId and then ip go through
        // DataBindingStrings.addHash, and the name step continues from that result.
        int result = DataBindingStrings.addHash(this.ip, DataBindingStrings.addHash(this.hueId, Long.hashCode(this.id) * 31, 31), 31);
        String name = this.name;
        // Starts at 0, so a null whiteList adds nothing at the final step.
        int whiteListHash = 0;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // Example: with result 5 and a null name, this gives (5 + 0) * 31 = 155.
        result = (result + nameHash) * 31;
        String mac = this.mac;
        int macHash;
        if (mac == null) {
            macHash = 0;
        } else {
            macHash = mac.hashCode();
        }
        result = (result + macHash) * 31;
        String modelVersion = this.modelVersion;
        int modelVersionHash;
        if (modelVersion == null) {
            modelVersionHash = 0;
        } else {
            modelVersionHash = modelVersion.hashCode();
        }
        result = (result + modelVersionHash) * 31;
        String zigbeeChannel = this.zigbeeChannel;
        int zigbeeChannelHash;
        if (zigbeeChannel == null) {
            zigbeeChannelHash = 0;
        } else {
            zigbeeChannelHash = zigbeeChannel.hashCode();
        }
        // dhcp is folded inline right after zigbeeChannel. With result r, a null zigbeeChannel and
        // dhcp true, this gives (((r + 0) * 31) + 1) * 31.
        result = (((result + zigbeeChannelHash) * 31) + (this.dhcp ? 1 : 0)) * 31;
        String netmask = this.netmask;
        int netmaskHash;
        if (netmask == null) {
            netmaskHash = 0;
        } else {
            netmaskHash = netmask.hashCode();
        }
        result = (result + netmaskHash) * 31;
        String gateway = this.gateway;
        int gatewayHash;
        if (gateway == null) {
            gatewayHash = 0;
        } else {
            gatewayHash = gateway.hashCode();
        }
        result = (result + gatewayHash) * 31;
        String proxyAddress = this.proxyAddress;
        int proxyAddressHash;
        if (proxyAddress == null) {
            proxyAddressHash = 0;
        } else {
            proxyAddressHash = proxyAddress.hashCode();
        }
        // proxyPort enters as its raw int value. A port of 0 with a null proxyAddress adds nothing
        // beyond the two multiplies.
        result = (((result + proxyAddressHash) * 31) + this.proxyPort) * 31;
        String utc = this.utc;
        int utcHash;
        if (utc == null) {
            utcHash = 0;
        } else {
            utcHash = utc.hashCode();
        }
        result = (result + utcHash) * 31;

        String localTime = this.localTime;
        int localTimeHash;
        if (localTime == null) {
            localTimeHash = 0;
        } else {
            localTimeHash = localTime.hashCode();
        }
        result = (result + localTimeHash) * 31;

        String timeZone = this.timeZone;
        int timeZoneHash;
        if (timeZone == null) {
            timeZoneHash = 0;
        } else {
            timeZoneHash = timeZone.hashCode();
        }
        result = (result + timeZoneHash) * 31;

        String modelId = this.modelId;
        int modelIdHash;
        if (modelId == null) {
            modelIdHash = 0;
        } else {
            modelIdHash = modelId.hashCode();
        }
        result = (result + modelIdHash) * 31;

        String dataStoreVersion = this.dataStoreVersion;
        int dataStoreVersionHash;
        if (dataStoreVersion == null) {
            dataStoreVersionHash = 0;
        } else {
            dataStoreVersionHash = dataStoreVersion.hashCode();
        }
        result = (result + dataStoreVersionHash) * 31;

        String softwareVersion = this.softwareVersion;
        int softwareVersionHash;
        if (softwareVersion == null) {
            softwareVersionHash = 0;
        } else {
            softwareVersionHash = softwareVersion.hashCode();
        }
        result = (result + softwareVersionHash) * 31;

        String apiVersion = this.apiVersion;
        int apiVersionHash;
        if (apiVersion == null) {
            apiVersionHash = 0;
        } else {
            apiVersionHash = apiVersion.hashCode();
        }
        result = (result + apiVersionHash) * 31;

        ConfigSoftwareUpdate softwareUpdate = this.softwareUpdate;
        int softwareUpdateHash;
        if (softwareUpdate == null) {
            softwareUpdateHash = 0;
        } else {
            softwareUpdateHash = softwareUpdate.hashCode();
        }
        result = (result + softwareUpdateHash) * 31;

        ConfigSoftwareUpdate2 softwareUpdate2 = this.softwareUpdate2;
        int softwareUpdate2Hash;
        if (softwareUpdate2 == null) {
            softwareUpdate2Hash = 0;
        } else {
            softwareUpdate2Hash = softwareUpdate2.hashCode();
        }
        // linkButton and portalServices follow softwareUpdate2 in one expression, each as 1 or 0,
        // in the same order as in equals.
        result = (((((result + softwareUpdate2Hash) * 31) + (this.linkButton ? 1 : 0)) * 31) + (this.portalServices ? 1 : 0)) * 31;

        String portalConnection = this.portalConnection;
        int portalConnectionHash;
        if (portalConnection == null) {
            portalConnectionHash = 0;
        } else {
            portalConnectionHash = portalConnection.hashCode();
        }
        result = (result + portalConnectionHash) * 31;

        PortalState portalState = this.portalState;
        int portalStateHash;
        if (portalState == null) {
            portalStateHash = 0;
        } else {
            portalStateHash = portalState.hashCode();
        }
        result = (result + portalStateHash) * 31;

        InternetServices internetServices = this.internetServices;
        int internetServicesHash;
        if (internetServices == null) {
            internetServicesHash = 0;
        } else {
            internetServicesHash = internetServices.hashCode();
        }
        // factoryNew is folded straight after internetServices, as 1 or 0.
        result = (((result + internetServicesHash) * 31) + (this.factoryNew ? 1 : 0)) * 31;

        String replacesBridgeId = this.replacesBridgeId;
        int replacesBridgeIdHash;
        if (replacesBridgeId == null) {
            replacesBridgeIdHash = 0;
        } else {
            replacesBridgeIdHash = replacesBridgeId.hashCode();
        }
        result = (result + replacesBridgeIdHash) * 31;

        ConfigBackup backup = this.backup;
        int backupHash;
        if (backup == null) {
            backupHash = 0;
        } else {
            backupHash = backup.hashCode();
        }
        result = (result + backupHash) * 31;

        String starterKitId = this.starterKitId;
        int starterKitIdHash;
        if (starterKitId == null) {
            starterKitIdHash = 0;
        } else {
            starterKitIdHash = starterKitId.hashCode();
        }
        result = (result + starterKitIdHash) * 31;

        Map<String, WhiteListItem> map = this.whiteList;
        if (map != null) {
            whiteListHash = map.hashCode();
        }
        // whiteList's hash is added without a trailing multiply, which ends the fold.
        return result + whiteListHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = DataBindingStrings.newStringBuilder("Bridge(id=");
        builder.append(this.id);
        builder.append(", hueId=");
        builder.append(this.hueId);
        builder.append(", ip=");
        builder.append(this.ip);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", mac=");
        builder.append(this.mac);
        builder.append(", modelVersion=");
        builder.append(this.modelVersion);
        builder.append(", zigbeeChannel=");
        builder.append(this.zigbeeChannel);
        builder.append(", dhcp=");
        builder.append(this.dhcp);
        builder.append(", netmask=");
        builder.append(this.netmask);
        builder.append(", gateway=");
        builder.append(this.gateway);
        builder.append(", proxyAddress=");
        builder.append(this.proxyAddress);
        builder.append(", proxyPort=");
        builder.append(this.proxyPort);
        builder.append(", utc=");
        builder.append(this.utc);
        builder.append(", localTime=");
        builder.append(this.localTime);
        builder.append(", timeZone=");
        builder.append(this.timeZone);
        builder.append(", modelId=");
        builder.append(this.modelId);
        builder.append(", dataStoreVersion=");
        builder.append(this.dataStoreVersion);
        builder.append(", softwareVersion=");
        builder.append(this.softwareVersion);
        builder.append(", apiVersion=");
        builder.append(this.apiVersion);
        builder.append(", softwareUpdate=");
        builder.append(this.softwareUpdate);
        builder.append(", softwareUpdate2=");
        builder.append(this.softwareUpdate2);
        builder.append(", linkButton=");
        builder.append(this.linkButton);
        builder.append(", portalServices=");
        builder.append(this.portalServices);
        builder.append(", portalConnection=");
        builder.append(this.portalConnection);
        builder.append(", portalState=");
        builder.append(this.portalState);
        builder.append(", internetServices=");
        builder.append(this.internetServices);
        builder.append(", factoryNew=");
        builder.append(this.factoryNew);
        builder.append(", replacesBridgeId=");
        builder.append(this.replacesBridgeId);
        builder.append(", backup=");
        builder.append(this.backup);
        builder.append(", starterKitId=");
        builder.append(this.starterKitId);
        builder.append(", whiteList=");
        builder.append(this.whiteList);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public String getHueId() {
        return this.hueId;
    }

    /**
     * Builds an instance from a bit mask, using the same bit per field as copy. A set bit resets
     * id to 0, dhcp to false, proxyPort to 0, apiVersion to null, linkButton to false,
     * portalServices to false or factoryNew to false. hueId, ip, name, mac and modelVersion pass
     * through whatever the mask holds.
     */
    public Bridge(long id, String hueId, String ip, String name, String mac, String modelVersion, String zigbeeChannel, boolean dhcp, String netmask, String gateway, String proxyAddress, int proxyPort, String utc, String localTime, String timeZone, String modelId, String dataStoreVersion, String softwareVersion, String apiVersion, ConfigSoftwareUpdate softwareUpdate, ConfigSoftwareUpdate2 softwareUpdate2, boolean linkButton, boolean portalServices, String portalConnection, PortalState portalState, InternetServices internetServices, boolean factoryNew, String replacesBridgeId, ConfigBackup backup, String starterKitId, Map whiteList, int mask) {
        // Example: mask 2049 (values 1 and 2048) gives id 0 and proxyPort 0, and keeps the dhcp,
        // apiVersion, linkButton, portalServices and factoryNew arguments. The delegated
        // constructor still runs the hueId and ip checks.
        this((mask & 1) != 0 ? 0 : id, hueId, ip, name, mac, modelVersion, null, (mask & 128) != 0 ? false : dhcp, null, null, null, (mask & 2048) != 0 ? 0 : proxyPort, null, null, null, null, null, null, (262144 & mask) != 0 ? null : apiVersion, null, null, (2097152 & mask) != 0 ? false : linkButton, (4194304 & mask) != 0 ? false : portalServices, null, null, null, (67108864 & mask) != 0 ? false : factoryNew, null, null, null, null);
    }
}
