/*
 * Keeps the bridge details screen's title in step with the observed bridge item by showing that
 * bridge's IP address.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import com.jalbenix.fenlalia.bridgedetails.BridgeFragment;
import androidx.lifecycle.Observer;

public final class BridgeFragmentListener implements Observer {
  public final BridgeFragment fragment;

  public BridgeFragmentListener(BridgeFragment bridgeFragment) {
    this.fragment = bridgeFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    BridgeFragment bridgeFragment = this.fragment;
    // The cast assumes the observed value is either a BridgeItem or null.
    BridgeItem bridgeItem = (BridgeItem) obj;
    Intrinsics.checkNotNullParameter(bridgeFragment, "this$0");
    String ipAddress;
    // A null item and a null address both produce an empty title.
    if (bridgeItem == null || (ipAddress = bridgeItem.ipAddress) == null) {
      ipAddress = "";
    }
    // The title keeps the screen's menu (delete) and its up arrow (cleared with the home-as-up option).
    FragmentExtensionsKt.setFragmentTitleDefault(bridgeFragment, ipAddress, true,
        true, 0);
  }
}
