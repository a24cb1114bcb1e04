package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Inserts, updates and deletes one entity; every method suspends through the continuation. The
 * suspend declarations that Kotlin callers see are those of EntityDao.
 */
public interface Fetcher<E extends Identifiable> extends EntityDao<E> {
    Object delete(E entity, Continuation<? super Integer> continuation);

    Object insert(E entity, Continuation<? super Long> continuation);

    Object update(E entity, Continuation<? super Unit> continuation);
}
