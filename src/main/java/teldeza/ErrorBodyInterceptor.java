package teldeza;

import java.io.IOException;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.regex.Pattern;

/**
 * Reads the whole body into a string and always returns a rebuilt response. A response body can be
 * consumed only once, so the original body cannot be passed on.
 */
public final class ErrorBodyInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Response response = chain.proceed(chain.request());
    ResponseBody originalBody = response.body();
    // The content type is read before string(), which consumes the body.
    MediaType contentType = originalBody == null ? null : originalBody.contentType();
    String body = originalBody == null ? null : originalBody.string();
    if(body != null) {
      Pattern whitespace = Pattern.compile("\\s");
      // Whitespace is removed only for the prefix test, and the rebuilt body keeps the original
      // text. For example, [ { "error": { "type": compacts to [{"error":{"type":.
      String compactBody = whitespace.matcher((CharSequence)body).replaceAll("");
      // A body that starts with an error object, alone or first in the bridge's answer list, gets
      // the HUE_API_ERROR code
      if(compactBody.startsWith("{\"error\":{\"type\":") || compactBody.startsWith("[{\"error\":{\"type\":")) {
        // If the content type declares no charset, "; charset=utf-8" is appended and the body is
        // encoded as UTF-8. For example, application/json becomes application/json; charset=utf-8.
        // Otherwise the declared charset is used.
        // The HTTP status is replaced by the HUE_API_ERROR code.
        return response.newBuilder().code(ReturnCode.HUE_API_ERROR.getCode())
            .body(ResponseBody.create(contentType, body)).build();
      }
    }
    // Any other body is rebuilt unchanged and keeps the original status code. A null body stays
    // null.
    return response.newBuilder().body(body == null ? null : ResponseBody.create(contentType, body)).build();
  }
}
