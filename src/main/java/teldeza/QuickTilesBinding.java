/*
 * Binds the quick tiles screen's coordinator, app bar, toolbar and list. The public constructor
 * has mapBindings place views from the inflated tree into a 4-slot array, using the ids in
 * sViewsWithIds for slots 1 to 3. The private constructor then casts those slots into the fields.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenix.quicktiles.R;

/** The views of the quick tiles list (quick_tiles_fragment). */
public class QuickTilesBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinator;
    public final AppBarLayout quickTilesAppbar;
    public final Toolbar quickTilesToolbar;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.quick_tiles_appbar, 1);
        sViewsWithIds.put(R.id.quick_tiles_toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public QuickTilesBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuickTilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no id entry in sViewsWithIds, unlike slots 1 to 3.
        coordinator = (CoordinatorLayout) bindings[0];
        quickTilesAppbar = (AppBarLayout) bindings[1];
        quickTilesToolbar = (Toolbar) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        coordinator.setTag(null);
        // Lets this binding be looked up again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static QuickTilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new QuickTilesBinding(null, inflater.inflate(R.layout.quick_tiles_fragment, parent, attachToParent));
    }
}
