/*
 * Immutable wrapper around one int value, set once in the constructor.
 */
package teldeza;

public final class ResourceValue {
    public final int value;

    public ResourceValue(int value) {
        this.value = value;
    }
}
