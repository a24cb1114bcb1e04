/*
 * Empty interface with no members; implementing it only tags a type.
 */
package teldeza;

public interface MarkerInterface {
}
