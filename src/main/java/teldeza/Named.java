/*
 * Declares a single getter that returns a String name.
 */
package teldeza;

public interface Named {
    String getName();
}
