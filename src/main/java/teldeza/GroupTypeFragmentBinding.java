/*
 * Looks up the three choice buttons by id under the root inflated from group_type_fragment. The
 * fields keep the capitalised names of their ids as they stand. No listener is set here; the
 * binding only exposes the buttons.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.fenlalia.R;

/** Binding of group_type_fragment: the choice of a room, a zone or an entertainment area. */
public class GroupTypeFragmentBinding extends SimpleBinding {
    public final Button RoomType;
    public final Button ManualType;
    public final Button EntertainmentType;

    public GroupTypeFragmentBinding(Object component, View root) {
        super(component, root);
        RoomType = find(R.id.RoomType);
        ManualType = find(R.id.ManualType);
        EntertainmentType = find(R.id.EntertainmentType);
    }

    public static GroupTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupTypeFragmentBinding(null, inflater.inflate(R.layout.group_type_fragment, parent, attachToParent));
    }
}
