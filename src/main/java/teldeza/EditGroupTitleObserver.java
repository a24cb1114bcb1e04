/*
 * Observer that rebuilds the screen title each time a group value arrives. It looks up the display
 * name of the group's type and writes a create or edit prefix plus that name into the view model's
 * group name.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import app.fenlalia.editgroup.EditGroupFragment;
import androidx.lifecycle.Observer;

public final class EditGroupTitleObserver implements Observer {
    public final EditGroupFragment fragment;

    @Override
    public final void onChanged(Object value) {
        EditGroupFragment fragment = this.fragment;
        // Values must be HueGroup2, or the cast fails.
        HueGroup2 group = (HueGroup2) value;
        GroupTypeStringProvider provider = fragment.getGroupTypeStringProvider();
        String typeName = provider.getTypeName(group.groupType);
        // Title reads "<create|edit> <group type>" depending on the create mode
        fragment.getViewModel().getGroupName().setValue(Intrinsics.areEqual((Boolean) fragment.getViewModel().getChanged().getValue(), Boolean.TRUE)
                ? fragment.getString(R.string.create) + " " + typeName
                : fragment.getString(R.string.edit) + " " + typeName);
    }

    public EditGroupTitleObserver(EditGroupFragment fragment) {
        this.fragment = fragment;
    }
}
