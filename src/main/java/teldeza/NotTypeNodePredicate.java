/*
 * Single-argument Kotlin function, shared through INSTANCE, that returns true for any
 * DescriptorNode that is not a TypeNode.
 */
package teldeza;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotTypeNodePredicate extends Lambda implements Function1 {
    public static final NotTypeNodePredicate INSTANCE = new NotTypeNodePredicate();

    public NotTypeNodePredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-DescriptorNode argument fails this cast; null fails the check below.
        DescriptorNode node = (DescriptorNode) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        return !(node instanceof TypeNode);
    }
}
