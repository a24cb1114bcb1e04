/*
 * Kotlin one-argument predicate that accepts a DescriptorWrapper only when it is a declaration
 * whose descriptor passes the owner's filter.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeclarationFilter extends Lambda implements Function1 {
    public final DescriptorOwner owner;

    @Override
    public Object invoke(Object obj) {
        DescriptorWrapper wrapper = (DescriptorWrapper) obj;
        // The kind test runs first, so non-declarations are never cast to ClassDescriptor.
        return wrapper.getKind() == DescriptorWrapper.Kind.DECLARATION
                && owner.filter.matches((ClassDescriptor) wrapper.getDescriptor());
    }

    public DeclarationFilter(DescriptorOwner owner) {
        super(1);
        this.owner = owner;
    }
}
