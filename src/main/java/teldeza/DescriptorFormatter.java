/*
 * Kotlin one-argument function, used through its shared instance, that turns a callable descriptor
 * into display text.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptorFormatter extends Lambda implements Function1 {
    public static final DescriptorFormatter instance = new DescriptorFormatter();

    @Override
    public Object invoke(Object input) {
        CallableDescriptor2 descriptor = (CallableDescriptor2) input;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        String renderedName = Formatter.defaultFormatter.format(descriptor);
        DescriptorLabels labels = DescriptorLabels.INSTANCE;
        // The result joins the default formatter's rendering and the descriptor's signature string
        // with " | "; an input that is not a descriptor fails at the cast above.
        return renderedName + " | " + DescriptorLabels.signatureOf(descriptor).asString();
    }

    public DescriptorFormatter() {
        super(1);
    }
}
