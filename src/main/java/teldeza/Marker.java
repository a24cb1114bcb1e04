/*
 * Method-less marker interface with one shared, empty anonymous instance.
 */
package teldeza;

public interface Marker {
    public static final Marker EMPTY_INSTANCE = new Marker() {
    };
}
