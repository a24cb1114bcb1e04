/*
 * Named declaration under an ArgumentKey holding one non-null value, checked at construction and
 * returned unchanged by getValue.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper extends NamedDeclaration implements ValueHolder {
    public final Object value;

    public ValueWrapper(ArgumentKey argumentKey, Object value) {
        super(argumentKey);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
