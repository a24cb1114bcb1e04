/*
 * Per-call state for a coroutine context: results and continuations are parallel arrays sized by
 * listSize, and registeredCount is a counter that starts at zero.
 */
package teldeza;

import kotlin.coroutines.CoroutineContext;

public final class SelectState {
    public final CoroutineContext scope;
    public final Object[] results;
    public final ContextThreadElement<Object>[] continuations;
    public int registeredCount;

    public SelectState(CoroutineContext coroutineContext, int listSize) {
        this.scope = coroutineContext;
        this.results = new Object[listSize];
        this.continuations = new ContextThreadElement[listSize];
    }
}
