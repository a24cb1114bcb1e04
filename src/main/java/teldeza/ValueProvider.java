/*
 * Generic source of a value of type T, returned by get.
 */
package teldeza;

public interface ValueProvider<T> {
	T get();
}
