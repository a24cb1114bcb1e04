/*
 * When run, wraps one metric in a new event message and logs it through the publisher with the
 * stored request options.
 */
package teldeza;

import java.util.Objects;

public final class ProtoTaskRunnable implements Runnable {

    public final EventPublisher publisher;

    public final EventMetric metric;

    public final RequestOptions requestOptions;

    public ProtoTaskRunnable(EventPublisher eventPublisher, EventMetric eventMetric, RequestOptions requestOptions) {
        this.publisher = eventPublisher;
        this.metric = eventMetric;
        this.requestOptions = requestOptions;
    }

    @Override
    public final void run() {
        EventPublisher eventPublisher = this.publisher;
        EventMetric eventMetric = this.metric;
        RequestOptions requestOptions = this.requestOptions;
        // Throws NullPointerException before anything is built when the publisher is null.
        Objects.requireNonNull(eventPublisher);
        EventMessage.Builder builder = EventMessage.newBuilder();
        // copyOnWrite gives the builder its own mutable message before setMetric writes directly
        // into builder.instance.
        builder.copyOnWrite();
        EventMessage.setMetric(builder.instance, eventMetric);
        // The builder itself is passed to the publisher, not a built message.
        eventPublisher.log(builder, requestOptions);
    }
}
