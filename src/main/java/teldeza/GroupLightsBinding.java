/*
 * Looks up the two views of a room's Lights section by id under the inflated root: the main layout
 * and the list of its lights. The root is wrapped with no binding component.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;

/** Binding of group_lights_fragment: the lights of a room. */
public class GroupLightsBinding extends SimpleBinding {
    public final ConstraintLayout clMain;
    public final RecyclerView lightsList;

    public GroupLightsBinding(Object component, View root) {
        super(component, root);
        clMain = find(R.id.cl_main);
        lightsList = find(R.id.lights_list);
    }

    /**
     * attachToParent goes straight to LayoutInflater.inflate. When it is true, that call returns
     * the parent, which then becomes this binding's root.
     */
    public static GroupLightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupLightsBinding(null, inflater.inflate(R.layout.group_lights_fragment, parent, attachToParent));
    }
}
