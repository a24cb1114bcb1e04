package teldeza;

/**
 * Carries no members. Types opt in by implementing it.
 */
public interface Marker {
}
