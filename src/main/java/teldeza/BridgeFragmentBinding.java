/*
 * Holds the views of the bridge details layout, each looked up by id once in the constructor, and
 * the two binding variables. inflate inflates bridge_fragment through PlainViewBinding and wraps
 * the result. setViewModel subscribes the name, address and status views to the view model's
 * details, while setArgs only stores the args.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalbenix.fenlalia.R;

/**
 * The binding of layout/bridge_fragment; variables viewModel and args. The bridge's name, address and
 * state follow viewModel.bridgeDetails while the lifecycle owner is active.
 */
public class BridgeFragmentBinding extends PlainViewBinding {
    public final CoordinatorLayout clMain;
    public final AppBarLayout abLayout;
    public final Toolbar toolbar;
    public final FloatingActionButton fab;
    public final TextView name;
    public final TextView ip;
    public final TextView status;
    public BridgeDetailViewModel viewModel;
    public BridgeFragmentArgs args;

    protected BridgeFragmentBinding(View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so each field is only as present
        // as its view in bridge_fragment.
        clMain = root.findViewById(R.id.clMain);
        abLayout = root.findViewById(R.id.abLayout);
        toolbar = root.findViewById(R.id.toolbar);
        fab = root.findViewById(R.id.fab);
        name = root.findViewById(R.id.name);
        ip = root.findViewById(R.id.ip);
        status = root.findViewById(R.id.status);
    }

    public static BridgeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BridgeFragmentBinding(inflate(inflater, R.layout.bridge_fragment, parent, attachToParent));
    }

    public void setArgs(BridgeFragmentArgs args) {
        this.args = args;
    }

    public void setViewModel(BridgeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // observe needs the lifecycle owner to be set already and viewModel to be non-null. Each
        // call adds one more observer. The item is never null, because bridgeDetails drops deleted
        // bridges through mapNotNull.
        viewModel.getBridgeDetails().observe(getLifecycleOwner(), item -> {
            name.setText(item.name);
            ip.setText(item.ipAddress);
            HueExtensionsKt.setConnectionStatusText(status, item.connectionState);
        });
    }
}
