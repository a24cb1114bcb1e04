/*
 * Reads the value behind a property reference's backing Java field when invoked as a zero-argument
 * function. The bound receiver is first coerced against the property's descriptor, and the field
 * is then read on that receiver. Null is returned when there is no backing field. Any throwable,
 * checked or not, is rethrown as is through sneakyThrow.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import java.lang.reflect.Field;
import kotlin.jvm.internal.Lambda;

public final class ExtensionPropertyDelegate extends Lambda<Object> implements
    Function0<Object> {
  public final PropertyReference property;

  public final Object invoke() {
    try {
      KPropertyImpl property = this.property;
      Field javaField = property.getJavaField();
      KPropertyImpl boundProperty = this.property;
      Object receiver = KotlinSupport.coerceReceiver(
          boundProperty.rawBoundReceiver, boundProperty.getDescriptor());
      try {
        // The delegate marker is accepted as a receiver only for extension properties. Any other
        // property fails with a message pointing to getDelegate().
        if (receiver == KPropertyImpl.EXTENSION_PROPERTY_DELEGATE
            && property.getDescriptor().getExtension() == null) {
          throw new RuntimeException("'" + property
              + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
        }
        return javaField != null ? javaField.get(receiver) : null;
      } catch (IllegalAccessException e) {
        throw new ReflectionAccessException(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ExtensionPropertyDelegate(PropertyReference property) {
    super(0);
    this.property = property;
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
