/*
 * Holds the two navigation arguments of a bridge screen, a numeric bridge id and an IP string, and
 * rebuilds them from an Android Bundle. fromBundle checks that both are present and that the IP is
 * non-null before constructing. equals, hashCode and toString give value semantics over both
 * fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class BridgeFragmentArgs implements NavArgs {
    public final long bridgeId;
    public final String ip;

    public BridgeFragmentArgs(long bridgeId, String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.bridgeId = bridgeId;
        this.ip = ip;
    }

    /**
     * Checks run in a fixed order: a missing "bridgeId" fails first, then a missing "ip", then an
     * "ip" key holding null, and each raises IllegalArgumentException. The class loader is set
     * first so the bundle unparcels its contents with this class's loader.
     */
    public static final BridgeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(BridgeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bridgeId")) {
            long j = bundle.getLong("bridgeId");
            if (bundle.containsKey("ip")) {
                String string = bundle.getString("ip");
                if (string != null) {
                    return new BridgeFragmentArgs(j, string);
                }
                throw new IllegalArgumentException("Argument \"ip\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"ip\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bridgeId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeFragmentArgs)) {
            return false;
        }
        BridgeFragmentArgs bridgeFragmentArgs = (BridgeFragmentArgs) obj;
        if (this.bridgeId != bridgeFragmentArgs.bridgeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, bridgeFragmentArgs.ip)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(bridgeId) + hash(ip) over the same two fields that equals compares,
        // so equal arguments always hash equally.
        return (Long.hashCode(this.bridgeId) * 31) + this.ip.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder D = DataBindingStrings.builderOf("BridgeFragmentArgs(bridgeId=");
        D.append(this.bridgeId);
        D.append(", ip=");
        return DataBindingStrings.appendAndBuild(D, this.ip, ')');
    }
}
