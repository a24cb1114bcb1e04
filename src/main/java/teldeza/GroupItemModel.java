/*
 * Holds one group's display data as an observable item with public, mutable fields. Equality and
 * hashing use groupId, groupName, bridgeId, state, position and lightIds, but not id, groupClass
 * or icon, so two models that differ only in those three count as equal. toString prints every
 * field, labelling groupName as "_groupName" and icon as "_icon".
 */
package teldeza;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.BaseObservable;

public final class GroupItemModel extends BaseObservable {
    public long id;
    public long bridgeId;
    public GroupClass groupClass;
    public String groupId;
    public String groupName;
    public List<Long> lightIds;
    /**
     * This is the only final field; every other field can be reassigned after construction.
     */
    public final LightsState state;
    public int icon;
    public int position;

    /**
     * Throws at once if any reference argument is null, and stores the list and state by
     * reference, so later changes to that list show through this model.
     */
    public GroupItemModel(long id, long bridgeId, String groupId, List<Long> lightIds, GroupClass groupClass, String _groupName, LightsState state, int icon, int position) {
        super();
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(lightIds, "lightIds");
        Intrinsics.checkNotNullParameter(groupClass, "groupClass");
        Intrinsics.checkNotNullParameter(_groupName, "_groupName");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.bridgeId = bridgeId;
        this.groupId = groupId;
        this.lightIds = lightIds;
        this.groupClass = groupClass;
        this.groupName = _groupName;
        this.state = state;
        this.icon = icon;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupItemModel)) {
            return false;
        }
        GroupItemModel groupItemModel = (GroupItemModel) obj;
        // The compared fields are mutable, so changing one after the model is placed in a
        // hash-based collection changes its hash and the collection can no longer find it.
        return Intrinsics.areEqual(this.groupId, groupItemModel.groupId) && Intrinsics.areEqual(this.groupName, groupItemModel.groupName) && this.bridgeId == groupItemModel.bridgeId && Intrinsics.areEqual(this.state, groupItemModel.state) && this.position == groupItemModel.position && Intrinsics.areEqual(this.lightIds, groupItemModel.lightIds);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals(), so equal models get equal hash codes; the long and
        // int values are boxed for Objects.hash.
        return Objects.hash(this.groupId, this.groupName, Long.valueOf(this.bridgeId), this.lightIds, this.state, Integer.valueOf(this.position));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupItemModel(id=");
        sb.append(this.id);
        sb.append(", bridgeId=");
        sb.append(this.bridgeId);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", lightIds=");
        sb.append(this.lightIds);
        sb.append(", groupClass=");
        sb.append(this.groupClass);
        sb.append(", _groupName=");
        sb.append(this.groupName);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", _icon=");
        sb.append(this.icon);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(')');
        return sb.toString();
    }
}
