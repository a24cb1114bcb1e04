/*
 * Wraps an HTTP callback so that each outcome first records a network metric and then reaches the
 * wrapped callback. Construction creates a fresh NetworkRequestMetricBuilder on the given
 * EventPublisher and keeps the start time and timer. On failure the builder gets the request's URL
 * and method, the start time and the value of timer.a(), and is logged. On response the response,
 * builder, start time and timer.a() go to FirebasePerfOkHttpClient.a.
 */
package teldeza;

import okhttp3.HttpUrl;
import okhttp3.Request;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

public class PerfTrackingCallback implements Callback {
   public final Callback delegate;
   public final NetworkRequestMetricBuilder metricsBuilder;
   public final Timer timer;
   public final long startTime;

   // constructor
   public PerfTrackingCallback(Callback callback, EventPublisher transportManager, Timer timer, long startTime) {
      this.delegate = callback;
      this.metricsBuilder = new NetworkRequestMetricBuilder(transportManager);
      this.startTime = startTime;
      this.timer = timer;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      Request request = call.request();
      // URL and method are each optional; a missing request or part is simply left off the metric,
      // and the metric is still logged.
      if(request !=  null) {
         HttpUrl httpUrl = request.url;
         if(httpUrl != null) {
            this.metricsBuilder.setUrl(httpUrl.url().toString());
         }

         String method = request.method;
         if(method != null) {
            this.metricsBuilder.setHttpMethod(method);
         }
      }

      this.metricsBuilder.setStartTime(this.startTime);
      this.metricsBuilder.setEndTime(this.timer.a());
      NetworkMetricLogger.log(this.metricsBuilder);
      // The wrapped callback runs last, after the metric has been logged.
      this.delegate.onFailure(call, e);
   }

   @Override
   public void onResponse(Call call, Response response) {
      long startTimeRtC = this.timer.a();
      long requestDuration = this.startTime;
      FirebasePerfOkHttpClient.a(response, this.metricsBuilder, requestDuration, startTimeRtC);
      // The wrapped callback gets the same call and response after the metric call.
      this.delegate.onResponse(call, response);
   }
}
