/*
 * Constant value that wraps a non-null string and reports the module's built-in string type as its
 * type.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue extends ConstValue<String> {
  public StringValue(String value) {
    super(value);
    Intrinsics.checkNotNullParameter(value, "value");
  }

  @Override
  public PathBase getType(Descriptor2 module) {
    Intrinsics.checkNotNullParameter(module, "module");
    ExtensionReceiver stringType = module.getBuiltIns().getStringType();
    Intrinsics.checkNotNullExpressionValue(stringType, "module.builtIns.stringType");
    return stringType;
  }

  @Override
  public String toString() {
    // The value abc prints as "abc"; quotes inside the value are not escaped.
    return new StringBuilder().append('"').append(this.value).append('"').toString();
  }
}
