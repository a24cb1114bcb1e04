package teldeza;

/**
 * Unchecked exception with a message and an optional cause.
 */
public class BaseRuntimeException extends RuntimeException {

  /**
   * Message only; getCause returns null for this constructor.
   */
  public BaseRuntimeException(String message) {
    super(message);
  }

  public BaseRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
