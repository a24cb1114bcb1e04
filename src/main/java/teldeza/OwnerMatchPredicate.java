/*
 * One-argument predicate that tests whether a builder's style equals the owner style of the held
 * key. It compares with areEqual, so two nulls count as equal, and non-builder arguments fail the
 * cast.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerMatchPredicate extends Lambda implements Function1 {
    public final DescriptorKey owner;

    public OwnerMatchPredicate(DescriptorKey descriptorKey) {
        super(1);
        this.owner = descriptorKey;
    }

    @Override
    public Object invoke(Object obj) {
        BaseBuilder builder = (TypedBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "it");
        return Boolean.valueOf(Intrinsics.areEqual(builder.getStyle(), this.owner.getOwnerStyle()));
    }
}
