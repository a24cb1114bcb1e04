/*
 * Marker interface that declares no members.
 */
package teldeza;

public interface EmptyMarker {
}
