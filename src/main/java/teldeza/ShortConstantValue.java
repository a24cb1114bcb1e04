/*
 * Constant value that boxes a short. It reports the module's built-in short type as its type and
 * prints itself as a toShort conversion expression.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ShortConstantValue extends ConstantValue<Short> {

  public ShortConstantValue(short value) {
    super(Short.valueOf(value));
  }

  @Override
  public PathBase getType(Descriptor2 module) {
    Intrinsics.checkNotNullParameter(module, "module");
    BuiltIns builtIns = module.getBuiltIns();
    Objects.requireNonNull(builtIns);
    SimpleType shortType = builtIns.getPrimitiveType(PrimitiveType.SHORT);
    if (shortType == null) {
      // A missing short type is reported through BuiltIns.reportNull, and throw null then raises a
      // NullPointerException.
      BuiltIns.reportNull(57);
      throw null;
    }
    Intrinsics.checkNotNullExpressionValue(shortType, "module.builtIns.shortType");
    return shortType;
  }

  @Override
  public String toString() {
    // For example, a value of -5 prints as -5.toShort().
    return ((Number) this.value).intValue() + ".toShort()";
  }
}
