/*
 * Generic supplier interface whose single get method returns a T.
 */
package teldeza;

public interface ValueSupplier2<T> {
   T get();
}
