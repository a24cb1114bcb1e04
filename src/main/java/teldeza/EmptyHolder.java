/*
 * Declares an empty final class with no fields or methods.
 */
package teldeza;

public final class EmptyHolder {
}
