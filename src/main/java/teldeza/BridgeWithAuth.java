/*
 * Pair of a bridge and its optional authentication, with equality over both fields. The bridge
 * must be non-null, while bridgeAuth may be null and then equals only another null auth.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeWithAuth {
   public final Bridge bridge;
   public final BridgeAuth bridgeAuth;

   public BridgeWithAuth(Bridge bridge, BridgeAuth bridgeAuth) {
      Intrinsics.checkNotNullParameter(bridge, "bridge");
      this.bridge = bridge;
      this.bridgeAuth = bridgeAuth;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BridgeWithAuth) {
            BridgeWithAuth that = (BridgeWithAuth) other;
            if (Intrinsics.areEqual(this.bridge, that.bridge) && Intrinsics.areEqual(this.bridgeAuth, that.bridgeAuth)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual 31 multiplier: the bridge hash times 31 plus the auth hash, with 0 for a
      // missing auth, so a bridge hash of 2 and no auth gives 62.
      int bridgeHash = this.bridge.hashCode() * 31;
      int authHash = 0;
      BridgeAuth auth = this.bridgeAuth;
      if (auth != null) {
         authHash = auth.hashCode();
      }

      return bridgeHash + authHash;
   }

   @Override
   public String toString() {
      return new StringBuilder("BridgeWithAuth(bridge=").append(this.bridge).append(", bridgeAuth=").append(this.bridgeAuth).append(')').toString();
   }
}
