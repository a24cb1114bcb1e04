/*
 * Declares an empty interface that has no methods to implement.
 */
package teldeza;

public interface Marker6 {
}
