/*
 * Concurrent map from ExceptionKey to lists of throwables, paired with a reference queue for
 * throwables.
 */
package teldeza;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {

    /**
     * Initial capacity 16, load factor 0.75, concurrency level 10.
     */
    public final ConcurrentHashMap<ExceptionKey, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75F, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
