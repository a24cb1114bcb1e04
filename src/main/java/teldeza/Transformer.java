/*
 * Marker for a conversion from F to T; it declares no methods.
 */
package teldeza;

public interface Transformer<F, T> {
}
