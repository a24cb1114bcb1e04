/*
 * An OkHttp interceptor that never calls chain.proceed. Instead it logs the request, sleeps for a
 * random time, and builds a fixed HTTP 200 JSON response chosen by request method. DELETE returns
 * a deletion message, POST returns a new random id, and every other method returns a canned
 * scene-update result.
 */
package teldeza;

import kotlin.random.Random;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 拦截网络请求并返回模拟响应
 */
public final class MockSceneInterceptor implements Interceptor {
    public final Logger3 logger;
    /**
     * This body is returned for every method other than DELETE and POST, such as PUT or GET.
     */
    public final String sceneUpdateResponse = "[{\"success\":{ \"/scenes/ab341ef24/name\":\"Cozy dinner\"}}," +
            "{\"success\":{\"/scenes/ab341ef24/lights\":[ \"1 \",\"2\"]}}] ";
    public final String deleteResponse = "[{\"success\": \"/groups/1 deleted.\"}]";

    public MockSceneInterceptor(Logger3 logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String method = request.method();
        RequestBody body = request.body();

        logger.log("Going to mock a response for a " + method + " call with body: " + body);

        Random.Default random = Random.Default;
        // Random.nextInt(from, until) excludes the upper bound, so the default delay is 100 to 299
        // ms. DELETE and POST replace it with 1000 to 2999 ms.
        int delay = random.nextInt(100, 300);
        String responseJson;
        switch (method) {
            case "DELETE":
                delay = random.nextInt(1000, 3000);
                responseJson = deleteResponse;
                break;
            case "POST":
                delay = random.nextInt(1000, 3000);
                // The generated id lies between 1000 and 999999998 and is embedded as a JSON
                // string.
                responseJson = "[{\"success\":{\"id\":\"" + random.nextInt(1000, 999999999) + "\"}}]";
                break;
            default:
                responseJson = sceneUpdateResponse;
                break;
        }

        logger.log("Returning mocked response: " + responseJson);

        // 添加延迟以模拟网络延迟
        try {
            // The sleep blocks the thread running the call for the whole delay.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // The InterruptedException propagates unchanged. Thread.sleep clears the thread's
            // interrupt status when it throws this.
            throw sneakyThrow(e);
        }

        // 创建模拟响应
        Response.Builder builder = new Response.Builder();
        // The status is always 200, so callers never see an error response from this interceptor.
        builder.code(200);
        builder.request(request);
        builder.protocol(Protocol.HTTP_2);
        // The JSON text is also used as the HTTP status message.
        builder.message(responseJson);

        // 添加响应体
        // "application/json" has no charset, so it becomes "application/json; charset=utf-8" to
        // match the UTF-8 bytes written.
        MediaType mediaType = MediaType.parse("application/json");
        builder.body(ResponseBody.create(mediaType, responseJson));

        // 添加Content-Type标头
        builder.addHeader("content-type", "application/json");

        // 构建响应
        return builder.build();
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
