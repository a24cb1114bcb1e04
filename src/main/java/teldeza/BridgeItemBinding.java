/*
 * Holds the views of one bridge row and the BridgeListItem shown in them. setItem moves a change
 * callback from the old item to the new one and asks for a rebind. executeBindings writes the
 * item's icon, name, secondary label and connection status into the views, and shows the connect
 * button only for an item that is not enabled.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.jalbenix.fenlalia.R;

/** The binding of layout/bridge_item; variable item, shown again when the item notifies a change. */
public class BridgeItemBinding extends PlainViewBinding {
    public final View card;
    public final ImageView icon;
    public final TextView name;
    public final TextView ip;
    public final TextView status;
    public final Button connectButton;
    public BridgeListItem item;
    /**
     * Any property change, whatever its propertyId, leads to a full rebind of the row.
     */
    private final Observable.OnPropertyChangedCallback itemChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    protected BridgeItemBinding(View root) {
        super(root);
        card = root.findViewById(R.id.card);
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        ip = root.findViewById(R.id.ip);
        status = root.findViewById(R.id.status);
        connectButton = root.findViewById(R.id.connect_button);
    }

    public static BridgeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BridgeItemBinding(inflate(inflater, R.layout.bridge_item, parent, attachToParent));
    }

    public void setItem(BridgeListItem item) {
        // Detaching from the previous item first keeps a row that has moved on to another item
        // from rebinding whenever the old item changes.
        if (this.item != null) this.item.removeOnPropertyChangedCallback(itemChanged);
        this.item = item;
        if (item != null) item.addOnPropertyChangedCallback(itemChanged);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With a null item, the views keep whatever they showed last, since nothing here clears
        // them.
        if (item == null) return;
        icon.setImageResource(item.iconRes);
        name.setText(item.name);
        ip.setText(item.secondaryLabel);
        HueExtensionsKt.setConnectionStatusText(status, item.connectionState);
        // Only a bridge without a key needs its link button pressed.
        connectButton.setVisibility(item.enabled ? View.GONE : View.VISIBLE);
    }
}
