/*
 * Inflates activity_edit_group and keeps a typed reference to its fragment container, where the
 * room editor's screens are placed.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.fenlalia.R;

/** Binding of activity_edit_group: the host of the room editor's screens. */
public class ActivityEditGroupBinding extends SimpleBinding {
    public final FragmentContainerView fragmentEditGroupContainer;

    public ActivityEditGroupBinding(Object component, View root) {
        super(component, root);
        fragmentEditGroupContainer = find(R.id.fragment_edit_group_container);
    }

    public static ActivityEditGroupBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and no binding component, so the root is attached to nothing
        // until the caller places it.
        return new ActivityEditGroupBinding(null, inflater.inflate(R.layout.activity_edit_group, null, false));
    }
}
