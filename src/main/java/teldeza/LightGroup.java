/*
 * Data-binding model of a light group, with a fixed id and creation time and mutable lights, name,
 * brightness and colour. The name field starts equal to groupName, but setName changes only name,
 * so the two can differ.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Objects;
import androidx.databinding.BaseObservable;

public final class LightGroup extends BaseObservable {

    public final long createdTime;

    public final long groupId;

    public List<LightItemModel> lights;

    public String groupName;

    public final LightsState state;

    public int brightness;

    public ColorState colorState;

    public boolean dirty;

    public String name;

    public LightGroup(long createdTime, long groupId, List<LightItemModel> lights, String groupName, LightsState state, int brightness, ColorState colorState) {
        Intrinsics.checkNotNullParameter(lights, "lights");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(colorState, "colorState");
        this.createdTime = createdTime;
        this.groupId = groupId;
        this.lights = lights;
        this.groupName = groupName;
        this.state = state;
        this.brightness = brightness;
        this.colorState = colorState;
        this.name = groupName;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An equal value is ignored, so setting the same text fires no binding update.
        if (!Intrinsics.areEqual(value, this.name)) {
            this.name = value;
            // Tells bound views that property id 73 changed; other field writes send no
            // notification.
            notifyPropertyChanged(73);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LightGroup)) {
            return false;
        }
        LightGroup lightGroup = (LightGroup) other;
        // Equality uses groupId, groupName, createdTime, state, lights and brightness, and leaves
        // out colorState, dirty and name. Two groups that differ only in colour or in a name set
        // through setName are therefore equal.
        if (this.groupId == lightGroup.groupId && Intrinsics.areEqual(this.groupName, lightGroup.groupName) && this.createdTime == lightGroup.createdTime && Intrinsics.areEqual(this.state, lightGroup.state) && Intrinsics.areEqual(this.lights, lightGroup.lights) && this.brightness == lightGroup.brightness) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal groups hash alike. The hash
        // changes if lights, groupName or brightness changes, so a group must not be altered while
        // it is a key in a hash-based set or map.
        return Objects.hash(Long.valueOf(this.groupId), this.groupName, Long.valueOf(this.createdTime), this.state, this.lights, brightness);
    }
}
