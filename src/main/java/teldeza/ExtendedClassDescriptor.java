/*
 * Subtype of ClassDescriptor that adds no members of its own.
 */
package teldeza;

public interface ExtendedClassDescriptor extends ClassDescriptor {
}
