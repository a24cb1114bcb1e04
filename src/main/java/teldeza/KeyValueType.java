/*
 * Generic interface with key and value type parameters and no methods.
 */
package teldeza;

public interface KeyValueType<K, V> {
}
