/*
 * Gives a parameter's name; Kind lists three parameter roles.
 */
package teldeza;

public interface ParameterInfo {

  String getName();

  enum Kind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE,
    ;
  }
}
