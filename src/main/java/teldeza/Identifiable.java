/*
 * Contract for objects that expose a single long id.
 */
package teldeza;

public interface Identifiable {
    long getId();
}
