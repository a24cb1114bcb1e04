/*
 * Zero-argument function that pulls a fresh value from the holder's valueSource on every invoke
 * and returns the mapper's result for it, with no caching.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MappedValueSupplier extends Lambda implements Function0 {
    public final ValueMapper mapper;
    public final ValueHolder holder;

    public MappedValueSupplier(ValueMapper valueMapper, ValueHolder valueHolder) {
        super(0);
        this.mapper = valueMapper;
        this.holder = valueHolder;
    }

    @Override
    public Object invoke() {
        return this.mapper.map(this.holder.valueSource.invoke());
    }
}
