/*
 * Zero-argument function that, on each call, has the annotation loader reached through the owner's
 * context components load annotations for the owner's container and the source message, then
 * returns them as a list.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveStateSupplier extends Lambda implements Function0 {
    public final DeserializedOwner owner;
    public final ProtoMessage source;

    public ObserveStateSupplier(DeserializedOwner deserializedOwner, ProtoMessage protoMessage) {
        super(0);
        this.owner = deserializedOwner;
        this.source = protoMessage;
    }

    @Override
    public Object invoke() {
        DeserializedOwner deserializedOwner = this.owner;
        return CollectionOps.toList(deserializedOwner.context.components.annotationLoader.loadAnnotations(deserializedOwner.container, this.source));
    }
}
