package teldeza;

/**
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
public class AppRuntimeException extends RuntimeException {
}
