/*
 * Declares a coroutine context element, registered under a singleton Key, that dispatches and
 * wraps continuations; its initial level is always zero.
 */
package teldeza;

import kotlin.coroutines.Continuation;

public interface ActionHandler extends CoroutineContext.Element {
    int initialLevel = getInitialLevel();

    static int getInitialLevel() {
        return 0;
    }

    void dispatch(Continuation<?> action);

    <T> Continuation<T> intercept(Continuation<? super T> action);

    final class Key implements CoroutineContext.Key<ActionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
