/*
 * Pairs a non-null type with an enabled flag, both fixed at construction.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class TypedFlag {
  public final PathBase type;
  public final boolean enabled;

  public TypedFlag(PathBase type, boolean enabled) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.type = type;
    this.enabled = enabled;
  }
}
