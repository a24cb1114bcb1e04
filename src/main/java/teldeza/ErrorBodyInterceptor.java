package teldeza;

import kotlin.text.Charsets;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Request;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Reads the whole body into a string and always returns a rebuilt response. A response body can be
 * consumed only once, so the original body cannot be passed on.
 */
public final class ErrorBodyInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Response response = ((RealInterceptorChain)chain).proceed((((RealInterceptorChain)chain).request));
    ResponseBody originalBody = response.body;
    // The content type is read before string(), which consumes the body.
    MediaType contentType = originalBody == null ? null : originalBody.contentType();
    originalBody = response.body;
    String body = originalBody == null ? null : originalBody.string();
    if(body != null) {
      Pattern whitespace = Pattern.compile("\\s");
      Intrinsics.checkNotNullExpressionValue(whitespace, "Pattern.compile(pattern)");
      Intrinsics.checkNotNullParameter(whitespace, "nativePattern");
      Intrinsics.checkNotNullParameter(body, "input");
      Intrinsics.checkNotNullParameter("", "replacement");
      // Whitespace is removed only for the prefix test, and the rebuilt body keeps the original
      // text. For example, { "error": { "type": compacts to {"error":{"type":.
      String compactBody = whitespace.matcher((CharSequence)body).replaceAll("");
      Intrinsics.checkNotNullExpressionValue(compactBody, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
      // A body that starts with an error object gets the HUE_API_ERROR code
      if(Intrinsics.areEqual(StringUtils.startsWith(compactBody, "{\"error\":{\"type\":", false, 2), Boolean.TRUE)) {
        Intrinsics.checkNotNullParameter(response, "response");
        Request request = response.request;
        Protocol protocol = response.protocol;
        String message = response.message;
        Handshake handshake = response.handshake;
        Headers.Builder builder = response.headers.newBuilder();
        Response networkResponse = response.networkResponse;
        Response cacheResponse = response.cacheResponse;
        Response priorResponse = response.priorResponse;
        long sentRequestAtMillis = response.sentRequestAtMillis;
        long receivedResponseAtMillis = response.receivedResponseAtMillis;
        Exchange exchange = response.exchange;
        Intrinsics.checkNotNullParameter(body, "$this$toResponseBody");
        Charset charset = Charsets.UTF_8;
        // If the content type declares no charset, "; charset=utf-8" is appended and the body is
        // encoded as UTF-8. For example, application/json becomes application/json; charset=utf-8.
        // Otherwise the declared charset is used.
        if(contentType != null) {
          Charset defaultCharset = charset;
          charset = contentType.charset(null);
          if(charset == null) {
            contentType = MediaType.Companion.parse(contentType + "; charset=utf-8");
            charset = defaultCharset;
          }
        }
        Buffer buffer = new Buffer();
        Intrinsics.checkNotNullParameter(body, "string");
        Intrinsics.checkNotNullParameter(charset, "charset");
        buffer.writeString(body, 0, body.length(), charset);
        long size = buffer.size;
        Intrinsics.checkNotNullParameter(buffer, "$this$asResponseBody");
        BufferResponseBody responseBody = new BufferResponseBody(buffer, contentType, size);
        // The HTTP status is replaced by the HUE_API_ERROR code. The checks below reject a
        // negative code or a null request, protocol or message before the response is built.
        int code = ReturnCode.HUE_API_ERROR.getCode();
        if(!(code >= 0)) {
          String codeMessage = "code < 0: " + code;
          throw new IllegalStateException(codeMessage.toString());
        } else if(request == null) {
          throw new IllegalStateException("request == null".toString());
        } else if(protocol == null) {
          throw new IllegalStateException("protocol == null".toString());
        } else if(message == null) {
          throw new IllegalStateException("message == null".toString());
        } else {
          return new Response(request, protocol, message, code, handshake, builder.build(),
              responseBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
              receivedResponseAtMillis, exchange);
        }
      }
    }
    // Any other body is rebuilt unchanged and keeps the original status code. A null body stays
    // null.
    Intrinsics.checkNotNullParameter(response, "response");
    Request request = response.request;
    Protocol protocol = response.protocol;
    int code = response.code;
    String message = response.message;
    Handshake handshake = response.handshake;
    Headers.Builder builder = response.headers.newBuilder();
    Response networkResponse = response.networkResponse;
    Response cacheResponse = response.cacheResponse;
    Response priorResponse = response.priorResponse;
    long sentRequestAtMillis = response.sentRequestAtMillis;
    long receivedResponseAtMillis = response.receivedResponseAtMillis;
    Exchange exchange = response.exchange;

    BufferResponseBody responseBody;
    if(body == null)
      responseBody = null;
    else {
      Intrinsics.checkNotNullParameter(body, "$this$toResponseBody");
      Charset charset = Charsets.UTF_8;
      if(contentType != null) {
        Charset defaultCharset = charset;
        charset = contentType.charset(null);
        if(charset == null) {
          contentType = MediaType.Companion.parse(contentType + "; charset=utf-8");
          charset = defaultCharset;
        }
      }
      Buffer buffer = new Buffer();
      Intrinsics.checkNotNullParameter(body, "string");
      Intrinsics.checkNotNullParameter(charset, "charset");
      buffer.writeString(body, 0, body.length(), charset);
      long size = buffer.size;
      Intrinsics.checkNotNullParameter(buffer, "$this$asResponseBody");
      responseBody = new BufferResponseBody(buffer, contentType, size);
    }
    if(!(code >= 0)) {
      String codeMessage = "code < 0: " + code;
      throw new IllegalStateException(codeMessage.toString());
    } else
    if(request == null) {
      String requestMessage = "request == null".toString();
      throw new IllegalStateException(requestMessage);
    } else if(protocol == null) {
      String protocolMessage = "protocol == null".toString();
      throw new IllegalStateException(protocolMessage);
    } else if(message == null) {
      String messageMessage = "message == null".toString();
      throw new IllegalStateException(messageMessage);
    } else {
        return new Response(request, protocol, message, code, handshake, builder.build(), responseBody,
            networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis,
            exchange);
      }
  }
}
