package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class StreamResetException extends IOException {

   public final ErrorCode errorCode;

   /**
    * The message includes the error code; a null code throws.
    */
   public StreamResetException(ErrorCode errorCode) {
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      super("stream was reset: " + errorCode);
      this.errorCode = errorCode;
   }
}
