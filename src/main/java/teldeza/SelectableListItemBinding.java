/*
 * Finds the row's icon, label and check box by id, and fills them from the item in setItem.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.fenlalia.R;

/** Binding of selectable_list_item: a checkable row with an icon and a label. */
public class SelectableListItemBinding extends SimpleBinding {
    public final ImageView icon;
    public final TextView label;
    public final CheckBox check;
    /**
     * The last item set. SelectableItemAdapter's click listeners read it, and it is null until
     * setItem runs.
     */
    public AbstractEntity item;

    public SelectableListItemBinding(Object component, View root) {
        super(component, root);
        icon = find(R.id.icon);
        label = find(R.id.label);
        check = find(R.id.check);
    }

    public static SelectableListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelectableListItemBinding(null, inflater.inflate(R.layout.selectable_list_item, parent, attachToParent));
    }

    public void setItem(AbstractEntity item) {
        this.item = item;
        label.setText(item.getLabel());
        // The value from getCount is used as a drawable resource id.
        icon.setImageResource(item.getCount());
        // Shows the item's active state. The adapter sets the box again after a row click.
        check.setChecked(item.active);
    }
}
