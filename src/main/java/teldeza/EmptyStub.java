/*
 * Declares an empty class with no fields or methods of its own.
 */
package teldeza;

public class EmptyStub {
}
