/*
 * Observable list model of a bridge that copies the bridge's ip, name, mac and model version into
 * editable fields and keeps the connection label and state beside them.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.BaseObservable;

public final class BridgeItem extends BaseObservable {
  public final Bridge bridge;
  public final int bridgeType;
  public String ipAddress;
  public final String connectionLabel;
  public String macAddress;
  public String name;
  public String swVersion;
  public ConnectionState2 connectionState;

  public BridgeItem(Bridge bridge, String connectionLabel, ConnectionState2 connectionState) {
    super();
    Intrinsics.checkNotNullParameter(bridge, "bridge");
    Intrinsics.checkNotNullParameter(connectionLabel, "connectionLabel");
    Intrinsics.checkNotNullParameter(connectionState, "connectionState");
    this.bridge = bridge;
    this.connectionLabel = connectionLabel;
    // A bridge whose model version is exactly "BSB001" gets the v1 bridge drawable; any other
    // value, including null, gets the v2 drawable.
    this.bridgeType = Intrinsics.areEqual(bridge.modelVersion, "BSB001") ? R.drawable.devicesbridgesv1 : R.drawable.devicesbridgesv2;
    this.ipAddress = bridge.ip;
    this.name = bridge.name;
    this.macAddress = bridge.mac;
    this.swVersion = bridge.modelVersion;
    this.connectionState = connectionState;
  }
}
