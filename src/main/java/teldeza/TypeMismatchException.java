/*
 * ClassCastException subtype that carries only a message string.
 */
package teldeza;

public class TypeMismatchException extends ClassCastException {
	public TypeMismatchException(String message) {
		super(message);
	}
}
