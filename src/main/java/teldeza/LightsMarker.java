/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package teldeza;

public interface LightsMarker extends BaseMarker {
}
