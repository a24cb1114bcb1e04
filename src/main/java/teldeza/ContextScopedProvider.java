/*
 * Supplies a new ResourceIdResolver on each get, built from the Context the context provider
 * yields at that moment. The module is only checked for null. A null module or context throws
 * before anything is built.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.Objects;
import javax.inject.Provider;

public final class ContextScopedProvider implements Provider {

    public final EmptyModule module;

    public final Provider<Context> contextProvider;

    public ContextScopedProvider(EmptyModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        EmptyModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        return new ResourceIdResolver(context);
    }

}
