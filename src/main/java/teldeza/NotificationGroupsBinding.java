/*
 * Binds the notification-groups screen layout. The constructor maps the inflated view tree once
 * into five slots and hands the root layout, app bar, toolbar, groups list and done button to the
 * base class. The layout has no variables, so executeBindings only clears the dirty flag and no
 * field change is ever reported. A new binding starts dirty and requests a rebind, and
 * hasPendingBindings stays true until executeBindings runs.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenix.fenlalia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public class NotificationGroupsBinding extends DataBindingBase {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 holds the root layout,
     * which is why five slots are requested.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.notification_groups_appbar, 1);
        viewIdToIndex.put(R.id.notification_groups_toolbar, 2);
        viewIdToIndex.put(R.id.groups_list, 3);
        viewIdToIndex.put(R.id.btnDone, 4);
    }

    /**
     * Starts with every bit set; the constructor narrows it to 1 under the lock.
     */
    public long dirtyFlags = -1;

    public NotificationGroupsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    // Takes the views mapped once from the root layout
    private NotificationGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[4],
                (RecyclerView) bindings[3],
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[2]);
        notificationGroupsRoot.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks one pending change under the same lock the other methods use, then schedules the
        // rebind.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public static NotificationGroupsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // No binding component is passed; attach keeps LayoutInflater's usual meaning of adding
        // the view to the parent.
        return new NotificationGroupsBinding(null, inflater.inflate(R.layout.notification_groups_fragment, parent, attach));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
