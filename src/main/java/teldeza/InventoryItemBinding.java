/*
 * Binds one ListItem to an inventory_item row: setItem stores the item and asks for a rebind, and
 * executeBindings later copies title, description and the price button's text and enabled state
 * from it.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbenix.fenlalia.R;

/** One product of the products screen (inventory_item): title, description and its buy button. */
public class InventoryItemBinding extends PlainViewBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    public final TextView description;
    public final Button price;
    public ListItem mItem;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.price, 3);
    }

    public InventoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for the ids above and returns 4 slots, which the private
        // constructor casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InventoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root);
        title = (TextView) bindings[1];
        description = (TextView) bindings[2];
        price = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
    }

    public static InventoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new InventoryItemBinding(null, inflater.inflate(R.layout.inventory_item, parent, attachToParent));
    }

    public void setItem(ListItem item) {
        mItem = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ListItem item = mItem;
        // With no item bound yet, the views keep whatever they showed.
        if (item == null) return;
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        // An owned product shows so; otherwise the button shows the price and buys it.
        if (item.getOwned()) {
            price.setText(R.string.products_owned);
        } else {
            price.setText(item.getPrice());
        }
        // Enabled only when canBuy is true and owned is false; an owned item stays disabled even
        // if canBuy is true.
        price.setEnabled(item.getCanBuy() && !item.getOwned());
    }
}
