/*
 * Lazily computes the Java return type of a reflected callable. For an operator descriptor whose
 * caller takes a trailing Continuation parameter, the real result type is read from that
 * parameter's wildcard lower bound. In every other case the caller's declared return type is used.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ContinuationReturnType extends Lambda implements Function0 {
    public final CallableData owner;

    public ContinuationReturnType(CallableData callableData) {
        super(0);
        this.owner = callableData;
    }

    @Override
    public Object invoke() {
        return getReturnType();
    }

    public Object getReturnType() {
        CallableImpl callable = this.owner.outer;
        CallableDescriptor descriptor = callable.getDescriptor();
        Type type = null;
        CallableDescriptor2 callableDescriptor2 = (CallableDescriptor2) (!(descriptor instanceof CallableDescriptor2) ? null : descriptor);
        // Suspending callables return Object at the JVM level, so their declared return type would
        // be wrong here.
        if (callableDescriptor2 != null && callableDescriptor2.isOperator()) {
            Object lastParameter = CollectionsKt.lastOrNull(callable.getCaller().getParameterTypes());
            ParameterizedType parameterizedType = (ParameterizedType) (!(lastParameter instanceof ParameterizedType) ? null : lastParameter);
            // Only a parameterized Continuation qualifies; a raw Continuation or any other
            // trailing type leaves type null.
            if (Intrinsics.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, Continuation.class)) {
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "continuationType.actualTypeArguments");
                Object argument = Utils.single(actualTypeArguments);
                // A trailing Continuation<? super String> gives a wildcard with lower bound
                // String, so type becomes String.
                WildcardType wildcardType = (WildcardType) (!(argument instanceof WildcardType) ? null : argument);
                if (wildcardType != null) {
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    if (lowerBounds != null) {
                        type = Utils.first(lowerBounds);
                    }
                }
            }
        }
        // Falls back to the caller's return type whenever no lower bound was found.
        return type == null ? this.owner.outer.getCaller().getReturnType() : type;
    }
}
