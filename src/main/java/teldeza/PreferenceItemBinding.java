/*
 * Holds the icon, title and description views of one settings row, found by id when the binding is
 * built, and copies a SettingsItem into them. PreferenceAdapter creates it through inflate and
 * calls setItem on each bind, and a row tap passes on the item stored here.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenix.fenlalia.R;

/** Binding of preference_item: one entry of the settings list. */
public class PreferenceItemBinding extends SimpleBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public SettingsItem item;

    public PreferenceItemBinding(Object component, View root) {
        super(component, root);
        icon = find(R.id.icon);
        title = find(R.id.title);
        description = find(R.id.description);
    }

    public static PreferenceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PreferenceItemBinding(null, inflater.inflate(R.layout.preference_item, parent, attachToParent));
    }

    /**
     * Keeps the item for the click listener first, then shows its resources; a null item fails at
     * getIcon.
     */
    public void setItem(SettingsItem item) {
        this.item = item;
        icon.setImageResource(item.getIcon());
        title.setText(item.getTitle());
        description.setText(item.getDescription());
    }
}
