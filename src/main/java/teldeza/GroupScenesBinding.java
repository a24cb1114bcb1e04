/*
 * Holds a room's Scenes views. They are handed whole to the constructor instead of being looked up
 * by id, and the data-binding base also gets the local field count. inflate inflates
 * group_scenes_fragment and returns a GroupsListBinding built on that root, typed as this class.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of a room's Scenes tab (group_scenes_fragment). */
public abstract class GroupScenesBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final CoordinatorLayout coordinator;
    public final RecyclerView groupsList;

    /**
     * Each view field is final and set once here; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected GroupScenesBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab,
                                 CoordinatorLayout coordinator, RecyclerView groupsList) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.coordinator = coordinator;
        this.groupsList = groupsList;
    }

    public static GroupScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupsListBinding(null, inflater.inflate(R.layout.group_scenes_fragment, parent, attachToParent));
    }
}
