/*
 * Adds a lazily built setter to a property that PropertyBase describes through its container and
 * descriptor. The nested Setter keeps a reference to this property. Invoking a Setter with three
 * arguments fetches the property's lazy setter, calls set on it and returns Unit.
 */
package teldeza;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Lazy;

public final class MutableProperty<D, E, V> extends PropertyBase<D, E, V> implements KProperty, Function2 {

    /**
     * LazyKt.lazy uses synchronized initialization by default, so each property creates one Setter
     * even when first accessed from several threads.
     */
    public final Lazy<Setter<D, E, V>> setterLazy = LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    return new Setter(MutableProperty.this);
                }
            });

    public MutableProperty(Container container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    public static final class Setter<D, E, V> extends PropertyImpl.SetterBase<V> implements KMutablePropertySetter, TriFunction {

        public final MutableProperty<D, E, V> property;

        public Setter(MutableProperty<D, E, V> property) {
            super();
            Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }

        @Override
        public PropertyImpl getProperty() {
            return this.property;
        }

        @Override
        public Object invoke(Object object, Object obj, Object v) {
            // The call goes through setterLazy rather than this instance, so it reaches the
            // property's single shared Setter. set is inherited, not declared here.
            Object value = this.property.setterLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "_setter()");
            ((Setter) value).set(object, obj, v);
            return Unit.INSTANCE;
        }
    }
}
