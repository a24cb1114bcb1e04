/*
 * Wraps a Fetcher's update method as a two-argument function. The constructor binds the receiver,
 * and invoke casts its arguments and forwards them to update.
 */
package teldeza;

public final class AppEntityUpdater extends ClassMemberRef implements BinaryFunction {
    public AppEntityUpdater(Fetcher fetcher) {
        super(2, fetcher, Fetcher.class, "update", "update(Lapp/fenlalia/data/entities/AppEntity;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object entity, Object continuation) {
        return ((Fetcher) this.receiver).update((Identifiable) entity, (CoroutineContinuation) continuation);
    }
}
