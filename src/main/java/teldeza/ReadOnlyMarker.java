/*
 * Extends BaseMarker without declaring any members of its own.
 */
package teldeza;

public interface ReadOnlyMarker extends BaseMarker {
}
