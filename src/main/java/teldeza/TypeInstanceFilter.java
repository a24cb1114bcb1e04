/*
 * Stateless Kotlin predicate, shared through INSTANCE, that accepts a CallableDescriptor only when
 * it is a SpecialMethodDescriptor.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeInstanceFilter extends Lambda implements Function1 {
    public static final TypeInstanceFilter INSTANCE = new TypeInstanceFilter();

    @Override
    public Object invoke(Object obj) {
        CallableDescriptor descriptor = (CallableDescriptor) obj;
        // A null argument throws instead of returning false.
        Intrinsics.checkNotNullParameter(descriptor, "it");
        return descriptor instanceof SpecialMethodDescriptor;
    }

    public TypeInstanceFilter() {
        super(1);
    }
}
