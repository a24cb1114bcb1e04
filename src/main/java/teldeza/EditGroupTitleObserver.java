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
        HueGroup2 group = (HueGroup2) value;
        GroupTypeStringProvider provider = fragment.groupTypeStringProvider;
        // groupTypeStringProvider is a lateinit property, so reading it before it is set throws an
        // uninitialized-property exception.
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupTypeStringProvider");
            throw null;
        }
        String typeName = provider.getTypeName(group.type);
        // Title reads "<create|edit> <group type>" depending on the create mode
        fragment.getViewModel().title.setValue(Intrinsics.areEqual((Boolean) fragment.getViewModel().isCreating.getValue(), Boolean.TRUE)
                ? fragment.getString(R.string.create) + " " + typeName
                : fragment.getString(R.string.edit) + " " + typeName);
    }

    public EditGroupTitleObserver(EditGroupFragment fragment) {
        this.fragment = fragment;
    }
}
