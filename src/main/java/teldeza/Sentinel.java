/*
 * Holds EMPTY, one shared object distinct from every other value, including null.
 */
package teldeza;

public abstract class Sentinel<T> {
    public static final Object EMPTY = new Object() {
    };
}
