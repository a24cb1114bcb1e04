package teldeza;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

/**
 * A property with an owner of type {@code T} and a value of type {@code V}.
 *
 * @param <T> the type of the owner of the property.
 * @param <V> the type of the property value.
 */
public interface ObservableProperty<T, V> extends KProperty<V>, Function1<T, V> {

    V get(T owner);

    Builder<T, V> getBuilder();

    public interface Builder<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }
}
