/*
 * A zero-argument Kotlin lambda over the given settings. Every invoke walks from the settings'
 * module descriptor to a type, fails if that type is null, and returns it without caching.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnyTypeProvider extends Lambda implements Function0 {
    public final BuiltInsSettings $module;

    public AnyTypeProvider(BuiltInsSettings settings) {
        super(0);
        this.$module = settings;
    }

    @Override
    public Object invoke() {
        SimpleKotlinType anyType = this.$module.moduleDescriptor.v().f();
        Intrinsics.checkNotNullExpressionValue(anyType, "moduleDescriptor.builtIns.anyType");
        return anyType;
    }
}
