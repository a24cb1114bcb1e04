/*
 * Value object tying a fragment id and a menu id to a section View and a default flag, with
 * equality and hashing over all four fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class FragmentSection {
    public final int fragmentId;
    public final boolean isDefault;
    public final int menuId;
    public final View section;

    public FragmentSection(int fragmentId, int menuId, View section, boolean isDefault) {
        // The section must be non-null, so hashCode can call section.hashCode() without a null
        // check; a null argument fails here.
        Intrinsics.checkNotNullParameter(section, "section");
        this.fragmentId = fragmentId;
        this.menuId = menuId;
        this.section = section;
        this.isDefault = isDefault;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSection)) {
            return false;
        }
        FragmentSection fragmentSection = (FragmentSection) obj;
        return this.fragmentId == fragmentSection.fragmentId && this.menuId == fragmentSection.menuId && Intrinsics.areEqual(this.section, fragmentSection.section) && this.isDefault == fragmentSection.isDefault;
    }

    public int hashCode() {
        // Fields are mixed in the order fragmentId, menuId, section, flag. With fragmentId 2,
        // menuId 3, section hash 5 and isDefault true: (2*31+3)*31 is 2015, plus 5 is 2020, times
        // 31 is 62620, and the flag adds 1 for 62621.
        int hashCode = (this.section.hashCode() + (((this.fragmentId * 31) + this.menuId) * 31)) * 31;
        boolean z = this.isDefault;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = DataBindingStrings.startBuilder("FragmentWithSection(fragmentId=");
        builder.append(this.fragmentId);
        builder.append(", menuId=");
        builder.append(this.menuId);
        builder.append(", section=");
        builder.append(this.section);
        builder.append(", isDefault=");
        return DataBindingStrings.appendClosing(builder, this.isDefault, ')');
    }
}
