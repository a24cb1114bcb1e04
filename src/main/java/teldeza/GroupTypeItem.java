/*
 * Wraps a resource type as a filter entity under FilterType.GroupTypes, keyed by the type's code,
 * labelled by the given text; its count is always 0.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class GroupTypeItem extends AbstractEntity {

    public final String text;

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getLabel() {
        return this.text;
    }

    public GroupTypeItem(ResourceType groupType, String text, boolean selected) {
        // A null groupType fails inside getCode() before the null check below runs.
        super(groupType.getCode(), selected, FilterType.GroupTypes);
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}
