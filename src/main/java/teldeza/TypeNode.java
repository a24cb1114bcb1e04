/*
 * Callable node that reports whether it is primary, the class it constructs and its containing
 * classifier, and that can be substituted.
 */
package teldeza;

public interface TypeNode extends CallableDescriptor2 {
  boolean isPrimary();

  ClassNode getConstructedClass();

  ContainingClassifier getContainingDeclaration();

  TypeNode substitute(ClassIdentifier classIdentifier);

  @Override
  PathBase getReturnType();
}
