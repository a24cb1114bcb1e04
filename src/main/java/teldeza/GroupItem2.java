package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem2 extends AbstractEntity {
    public final HueGroup2 group;
    public final int order;

    /**
     * The group cannot be null, since groupId is read in the super call.
     */
    /** A room row whose order follows its group class. */
    public GroupItem2(HueGroup2 hueGroup2, boolean active) {
        this(hueGroup2, active, 0, 4);
    }

    public GroupItem2(HueGroup2 hueGroup2, boolean active, int order, int mask) {
        super(hueGroup2.groupId, active, FilterType.Groups);
        // Bit 4 of the mask: no order was passed, derive it from the group class
        if ((mask & 4) != 0) {
            order = new GroupOrderCalculator().orderFor(hueGroup2.groupClass);
        }
        Intrinsics.checkNotNullParameter(hueGroup2, "group");
        this.group = hueGroup2;
        this.order = order;
    }

    @Override
    public int getCount() {
        // getCount reports the order, whether passed in or derived.
        return this.order;
    }

    @Override
    public String getLabel() {
        String str = this.group.name;
        // A null name shows as an empty label.
        return str != null ? str : "";
    }
}
