/*
 * Value holder pairing an API key with an error message, either of which may be null, with
 * equality and hashing over both fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeAuthResult {
    public String errorMessage;
    public String apiKey;

    public BridgeAuthResult(String str, String str2) {
        this.apiKey = str;
        this.errorMessage = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeAuthResult)) {
            return false;
        }
        BridgeAuthResult bridgeAuthResult = (BridgeAuthResult) obj;
        return Intrinsics.areEqual(this.apiKey, bridgeAuthResult.apiKey) && Intrinsics.areEqual(this.errorMessage, bridgeAuthResult.errorMessage);
    }

    @Override
    public int hashCode() {
        String str = this.apiKey;
        int i = 0;
        // Null fields hash as 0, and the apiKey hash is scaled by 31 before the errorMessage hash
        // is added. With apiKey null and an errorMessage hash of 5 the result is 5; swapping the
        // fields gives 155.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.errorMessage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "BridgeAuthResult(apiKey=" + this.apiKey + ", errorMessage=" + this.errorMessage + ')';
    }
}
