/*
 * An IOException carrying the HTTP/2 ErrorCode that reset a stream. Its message is "stream was
 * reset: " followed by the code.
 */
package teldeza;

import okhttp3.internal.http2.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class StreamResetException extends IOException {

   public final ErrorCode errorCode;

   public StreamResetException(ErrorCode errorCode) {
      super("stream was reset: " + errorCode);
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      this.errorCode = errorCode;
   }
}
