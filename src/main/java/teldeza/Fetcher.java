package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Reads and syncs values for one entity; every method suspends through the continuation.
 */
public interface Fetcher<E extends Identifiable> {
    Object fetchInt(E entity, Continuation<? super Integer> continuation);

    Object fetchLong(E entity, Continuation<? super Long> continuation);

    Object sync(E entity, Continuation<? super Unit> continuation);
}
