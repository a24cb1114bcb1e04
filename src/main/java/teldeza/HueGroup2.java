/*
 * Holds one group's settings: groupId and hueId are fixed at construction, while bridgeId, name,
 * type, class, position and the two flags are public and can change later. Construction rejects a
 * null hueId, groupType or groupClass, so hashCode can dereference them without checks. Name may
 * be null. The masked constructor and the static copy take a bit mask that picks, field by field,
 * whether an argument or a fallback is used. equals, hashCode and toString all cover the same nine
 * fields, and getId and getHueId expose the two identifiers through the interfaces.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class HueGroup2 implements Identifiable, HueBridgeInfo {
    /**
     * Built through the masked constructor with mask 128, so streaming is forced to false. Bit 1
     * is clear, so groupId stays the 0 passed in.
     */
    public static final HueGroup2 DEFAULT = new HueGroup2(0, "", 0, "", ResourceType.LIGHT_GROUP, GroupClass.LIVING_ROOM, 0, false, false, 128);
    public static final HueGroup2 NONE = null;

    public final long groupId;
    public final String hueId;

    public long bridgeId;

    public String name;
    public ResourceType groupType;
    public GroupClass groupClass;
    public int position;
    public boolean streaming;
    public boolean showInNotification;

    public HueGroup2(long groupId, String hueId, long bridgeId, String name, ResourceType groupType,
                    GroupClass groupClass, int position, boolean streaming, boolean showInNotification) {
        Intrinsics.checkNotNullParameter(hueId, "hueId");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        Intrinsics.checkNotNullParameter(groupClass, "groupClass");
        this.groupId = groupId;
        this.hueId = hueId;
        this.bridgeId = bridgeId;
        this.name = name;
        this.groupType = groupType;
        this.groupClass = groupClass;
        this.position = position;
        this.streaming = streaming;
        this.showInNotification = showInNotification;
    }

    /**
     * Only bits 1, 128 and 256 have an effect: they replace groupId with 0 and streaming or
     * showInNotification with false. Other bits are ignored and those arguments pass through
     * unchanged, so mask 384 forces both flags to false.
     */
    public HueGroup2(long groupId, String hueId, long bridgeId, String name, ResourceType groupType,
                                   GroupClass groupClass, int position, boolean streaming, boolean showInNotification,
                                   int mask) {
        this(
            (mask & 1) != 0 ? 0 : groupId,
            hueId,
            bridgeId,
            name,
            groupType,
            groupClass,
            position,
            (mask & 128) != 0 ? false : streaming,
            (mask & 256) != 0 ? false : showInNotification
        );
    }

    public static HueGroup2 copy(HueGroup2 group, long groupId, String hueId, long bridgeId,
                                 String name, ResourceType groupType, GroupClass groupClass,
                                 int position, boolean streaming, boolean showInNotification,
                                 int mask) {
        // Each set bit keeps that field from group, and a clear bit takes the argument: with mask
        // 1 | 64 = 65, the copy keeps groupId and position and takes every other value from the
        // arguments.
        long newGroupId = (mask & 1) != 0 ? group.groupId : groupId;
        String newHueId = (mask & 2) != 0 ? group.hueId : hueId;
        long newBridgeId = (mask & 4) != 0 ? group.bridgeId : bridgeId;
        // bit 8 keeps the current name, otherwise the name argument is taken
        String newName = (mask & 8) != 0 ? group.name : name;
        ResourceType newGroupType = (mask & 16) != 0 ? group.groupType : groupType;
        GroupClass newGroupClass = (mask & 32) != 0 ? group.groupClass : groupClass;
        int newPosition = (mask & 64) != 0 ? group.position : position;
        boolean newStreaming = (mask & 128) != 0 ? group.streaming : streaming;
        boolean newShowInNotification = (mask & 256) != 0 ? group.showInNotification : showInNotification;

        Objects.requireNonNull(group);
        // These checks run on the chosen values, so a null hueId argument is accepted when bit 2
        // keeps the group's own.
        Intrinsics.checkNotNullParameter(newHueId, "hueId");
        Intrinsics.checkNotNullParameter(newGroupType, "groupType");
        Intrinsics.checkNotNullParameter(newGroupClass, "groupClass");

        return new HueGroup2(newGroupId, newHueId, newBridgeId, newName, newGroupType,
                            newGroupClass, newPosition, newStreaming, newShowInNotification);
    }

    @Override
    public long getId() {
        return groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HueGroup2)) return false;
        HueGroup2 other = (HueGroup2) o;

        // Two groups are equal only when all nine fields match, so copies that differ just in name
        // or a flag are not equal even with the same groupId.
        return groupId == other.groupId &&
               Intrinsics.areEqual(hueId, other.hueId) &&
               bridgeId == other.bridgeId &&
               Intrinsics.areEqual(name, other.name) &&
               groupType == other.groupType &&
               groupClass == other.groupClass &&
               position == other.position &&
               streaming == other.streaming &&
               showInNotification == other.showInNotification;
    }

    @Override
    public int hashCode() {
        // Mixes the same nine fields as equals with multiplier 31. Since most of them are mutable,
        // changing one after the group is put in a hash-based set or map changes its hash, and the
        // entry will no longer be found.
        int result = Long.hashCode(groupId);
        result = result * 31 + hueId.hashCode();
        result = result * 31 + Long.hashCode(bridgeId);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + groupType.hashCode();
        result = result * 31 + groupClass.hashCode();
        result = result * 31 + position;
        result = result * 31 + (streaming ? 1 : 0);
        result = result * 31 + (showInNotification ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Group(id=").append(groupId);
        sb.append(", hueId=").append(hueId);
        sb.append(", bridgeId=").append(bridgeId);
        sb.append(", name=").append(name);
        sb.append(", groupType=").append(groupType);
        sb.append(", groupClass=").append(groupClass);
        sb.append(", position=").append(position);
        sb.append(", streaming=").append(streaming);
        sb.append(", showInNotification=").append(showInNotification);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public String getHueId() {
        return hueId;
    }
}
