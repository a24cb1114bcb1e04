/*
 * Inflates group_class_list_fragment and looks up its toolbar and group list once, in the
 * constructor, through SimpleBinding's find.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;

/** Binding of group_class_list_fragment: the room classes to choose from. */
public class GroupClassListBinding extends SimpleBinding {
    public final Toolbar toolbar;
    public final RecyclerView groupList;

    public GroupClassListBinding(Object component, View root) {
        super(component, root);
        // Both views are read here a single time and kept in final fields. They are not looked up
        // again later.
        toolbar = find(R.id.toolbar);
        groupList = find(R.id.group_list);
    }

    public static GroupClassListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No component is passed, and attachToParent goes to LayoutInflater unchanged.
        return new GroupClassListBinding(null, inflater.inflate(R.layout.group_class_list_fragment, parent, attachToParent));
    }
}
