/*
 * Wraps a `Throwable` as a coroutine context element, found in a context through its companion
 * `Key`.
 */
package teldeza

class ThrowableElement(val error: Throwable) : kotlin.coroutines.CoroutineContext.Element {
    companion object Key : kotlin.coroutines.CoroutineContext.Key<ThrowableElement>

    override val key: kotlin.coroutines.CoroutineContext.Key<*>
        get() = Key
}
