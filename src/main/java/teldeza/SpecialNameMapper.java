/*
 * Function that reports, as a Boolean, whether a callable member's computed signature appears in
 * ObjectScope.specialSignatures; SpecialBuiltinNames passes it to the override search.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class SpecialNameMapper extends Lambda implements Function1 {
    public static final SpecialNameMapper INSTANCE = new SpecialNameMapper();

    public SpecialNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object descriptor) {
        CallableMember descriptor2 = (CallableMember) descriptor;
        Intrinsics.checkNotNullParameter(descriptor2, "it");
        // The signature is computed afresh on every call, not cached.
        return CollectionsKt.contains(ObjectScope.specialSignatures, SignatureUtils.computeSignature(descriptor2));
    }
}
