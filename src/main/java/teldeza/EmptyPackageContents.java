/*
 * Singleton declaration container whose lookups of the Java class, constructors, functions and
 * properties throw a PlatformError. The error says that introspecting local functions, lambdas and
 * similar declarations is not supported. Only getLocalProperty answers, always with null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

public final class EmptyPackageContents extends DeclarationContainerBase {
  public static final EmptyPackageContents INSTANCE = new EmptyPackageContents();

  @Override
  public Class<?> getJavaClass() {
    throwUnsupported();
    // throwUnsupported never returns. Java still requires a return or throw after a call it cannot
    // see as non-returning, and this line is never reached.
    throw null;
  }

  @Override
  public Collection<TypeNode> getConstructors() {
    throwUnsupported();
    throw null;
  }

  @Override
  public Collection<CallableDescriptor2> getFunctions(ArgumentKey name) {
    Intrinsics.checkNotNullParameter(name, "name");
    throwUnsupported();
    throw null;
  }

  @Override
  public Collection<PropertyNode> getProperties(ArgumentKey name) {
    Intrinsics.checkNotNullParameter(name, "name");
    throwUnsupported();
    throw null;
  }

  public final Void throwUnsupported() {
    throw new PlatformError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
  }

  @Override
  public PropertyNode getLocalProperty(int index) {
    return null;
  }
}
