package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class InsertFunctionReference extends ClassMemberRef implements Function2<Object, Object, Object> {
    public InsertFunctionReference(Fetcher fetcher) {
        // Arity 2 means the entity plus the Continuation.
        super(2, fetcher, Fetcher.class, "insert", "insert(Lapp/fenlalia/data/entities/AppEntity;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Calls insert on the bound Fetcher. p0 must implement Identifiable or a
        // ClassCastException is thrown.
        return ((Fetcher) this.receiver).insert((Identifiable) p0, (Continuation) p1);
    }
}
