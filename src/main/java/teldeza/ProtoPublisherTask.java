/*
 * Runnable that puts the stored payload into a new EventMessage builder and hands it, with the
 * stored request options, to the publisher.
 */
package teldeza;

import java.util.Objects;

public final class ProtoPublisherTask implements Runnable {

    public final EventPublisher publisher;
    public final EventPayload payload;
    public final RequestOptions requestOptions;

    public ProtoPublisherTask(EventPublisher publisher, EventPayload payload, RequestOptions requestOptions) {
        this.publisher = publisher;
        this.payload = payload;
        this.requestOptions = requestOptions;
    }

    @Override
    public final void run() {
        EventPublisher publisher = this.publisher;
        EventPayload payload = this.payload;
        RequestOptions requestOptions = this.requestOptions;
        // Fails with NullPointerException before any message is built when no publisher was given.
        Objects.requireNonNull(publisher);
        // Set the event message payload.
        EventMessage.Builder builder = EventMessage.newBuilder();
        // Called before writing builder.instance so the payload is set on the builder's own
        // message.
        builder.copyOnWrite();
        EventMessage.setPayload(builder.instance, payload);
        // Publish the event.
        publisher.publish(builder, requestOptions);
    }
}// end Class
