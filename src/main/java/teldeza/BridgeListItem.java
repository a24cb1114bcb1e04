/*
 * Observable list row for a bridge. It pairs a fixed id and bridge identifier with display state
 * that can be changed: name, enabled flag, two optional labels and connection state. The icon is
 * picked once from the model id in the constructor and is final after that.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.BaseObservable;

public final class BridgeListItem extends BaseObservable implements Identifiable, HueBridgeInfo {
   public final long id;
   public final String hueId;
   public String name;
   public final int iconRes;
   public boolean enabled;
   public String secondaryLabel;
   public String tertiaryLabel;
   public ConnectionState2 connectionState;

   public BridgeListItem(long id, String hueId, boolean enabled, String name, String secondaryLabel, String tertiaryLabel, String modelId, ConnectionState2 connectionState) {
      Intrinsics.checkNotNullParameter(hueId, "hueId");
      Intrinsics.checkNotNullParameter(connectionState, "connectionState");
      this.id = id;
      this.hueId = hueId;
      // A null name becomes an empty string, so name is non-null after construction, while both
      // labels may stay null.
      if (name == null) {
         name = "";
      }

      this.name = name;
      // Model "BSB001" gets the v1 bridge icon, every other model the v2 icon
      this.iconRes = Intrinsics.areEqual(modelId, "BSB001") ? R.drawable.devicesbridgesv1 : R.drawable.devicesbridgesv2;
      this.enabled = enabled;
      this.secondaryLabel = secondaryLabel;
      this.tertiaryLabel = tertiaryLabel;
      this.connectionState = connectionState;
   }

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public String getHueId() {
      return this.hueId;
   }
}
