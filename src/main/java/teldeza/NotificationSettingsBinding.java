/*
 * Binds the notification settings' frame layout to typed fields. sViewsWithIds maps each id'd view
 * to its slot in the array that mapBindings fills. The private constructor casts slots 0 to 3 into
 * the fields and tags the root with this binding, and inflate builds the binding from the inflated
 * layout.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.jalbenix.fenlalia.R;

/** The notification settings' frame (notification_settings_fragment): toolbar and the preference list's container. */
public class NotificationSettingsBinding extends SimpleBinding {
    /**
     * Slot 0 has no entry in this table; the constructor takes it as the coordinator.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinator;
    public final AppBarLayout settingsAppbar;
    public final Toolbar settingsToolbar;
    public final FrameLayout settingsContainer;

    static {
        sViewsWithIds.put(R.id.settings_appbar, 1);
        sViewsWithIds.put(R.id.settings_toolbar, 2);
        sViewsWithIds.put(R.id.settings_container, 3);
    }

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, one per field; it must grow with sViewsWithIds, or the casts in the
        // private constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        coordinator = (CoordinatorLayout) bindings[0];
        settingsAppbar = (AppBarLayout) bindings[1];
        settingsToolbar = (Toolbar) bindings[2];
        settingsContainer = (FrameLayout) bindings[3];
        coordinator.setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NotificationSettingsBinding(null, inflater.inflate(R.layout.notification_settings_fragment, parent, attachToParent));
    }
}
