/*
 * Task that wraps a request in a new envelope and publishes it with the given options when run.
 */
package teldeza;

public final class RequestRunnable implements Runnable {
    public final EventRequest request;
    public final EventPublisher client;
    public final RequestOptions listener;

    public RequestRunnable(EventPublisher eventPublisher, EventRequest eventRequest, RequestOptions requestOptions) {
        this.client = eventPublisher;
        this.request = eventRequest;
        this.listener = requestOptions;
    }

    @Override
    public final void run() {
        EventEnvelope.Builder builder = EventEnvelope.newBuilder();
        // Prepares the builder's instance for change before the request is written into it.
        builder.copyOnWrite();
        EventEnvelope.setRequest(builder.instance, this.request);
        this.client.publish(builder, this.listener);
    }
}
