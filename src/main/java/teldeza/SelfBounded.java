/*
 * Interface whose type parameter is bounded by the interface itself.
 */
package teldeza;

public interface SelfBounded<T extends SelfBounded<T>> {
}
