/*
 * Keeps the scenes list of the panel's scenes screen as a typed field on top of the shared
 * two-view binding base, and inflate builds the concrete binding with no binding component.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;

/** The views of the notification panel's scenes screen (notification_scenes_fragment); its impl is ScenesListBinding. */
public abstract class NotificationScenesFragmentBinding extends ChooseGroupsBinding {
    public final RecyclerView scenesList;

    public NotificationScenesFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                             LinearLayout container, RecyclerView scenesList) {
        // The same RecyclerView goes both to the base constructor and to this field.
        super(bindingComponent, root, localFieldCount, container, scenesList);
        this.scenesList = scenesList;
    }

    public static NotificationScenesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to LayoutInflater, so with true the view is already
        // added to parent when the binding is built.
        return new ScenesListBinding(null, inflater.inflate(R.layout.notification_scenes_fragment, parent, attachToParent));
    }
}
