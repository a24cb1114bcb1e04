/*
 * Empty class with no fields, methods or behavior of its own.
 */
package teldeza;

public class ReflectBase {}
