/*
 * Holds the views of the notification groups screen, passed in once by a subclass's constructor
 * and fixed from then on. setVariable answers false for every id, so this binding accepts no
 * layout variables. getNotificationGroupsLayout hands back the root ConstraintLayout field.
 */
package teldeza;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/** The views of notification_groups_fragment that NotificationGroupsBinding maps. */
public abstract class DataBindingBase extends ViewDataBinding {
    public final MaterialButton addButton;
    public final RecyclerView groupsList;
    public final AppBarLayout notificationGroupsAppbar;
    public final ConstraintLayout notificationGroupsRoot;
    public final Toolbar notificationGroupsToolbar;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The appbar, layout and toolbar arguments
     * land in the fields prefixed notificationGroups.
     */
    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton addButton,
            RecyclerView groupsList, AppBarLayout appbar, ConstraintLayout layout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.groupsList = groupsList;
        this.notificationGroupsAppbar = appbar;
        this.notificationGroupsRoot = layout;
        this.notificationGroupsToolbar = toolbar;
    }

    /**
     * Returns the same object as notificationGroupsRoot, so either one reaches the root layout.
     */
    public ConstraintLayout getNotificationGroupsLayout() {
        return notificationGroupsRoot;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
