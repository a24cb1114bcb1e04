/*
 * Records an exception as suppressed on a cause through Throwable.addSuppressed, after checking
 * that both are non-null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends PlatformSupport {

  @Override
  public void suppress(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    cause.addSuppressed(exception);
  }

}
