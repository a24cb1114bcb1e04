/*
 * Describable type that also reports whether it is enabled.
 */
package teldeza;

public interface Toggleable extends Describable {
    boolean isEnabled();
}
