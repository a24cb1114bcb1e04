/*
 * Abstract context element that intercepts continuations by wrapping them in
 * DispatchedContinuation bound to this instance, and releases them on the way back. Subclasses
 * supply only dispatchTask. Context lookup and removal accept either the ActionHandler key itself
 * or a SafeCastKey whose base is that key, so the element can be found under a subclass key.
 */
package teldeza

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcherBase : AbstractContextElement(ActionHandler.Key), ActionHandler {
    companion object Key : SafeCastKey<ActionHandler, CoroutineDispatcherBase>(
        ActionHandler, { it as? CoroutineDispatcherBase })

    /**
     * The cast holds only for continuations produced by intercept below.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    abstract fun dispatchTask(context: CoroutineContext, block: Runnable)


    /**
     * Defaults to plain dispatchTask; subclasses may override to add handling.
     */
    open fun dispatchSafely(context: CoroutineContext, block: Runnable) {
        dispatchTask(context, block)
    }

    /**
     * Every instance except those also marked MainCoroutineMarker reports that it needs dispatch.
     */
    open fun needsDispatch(context: CoroutineContext): Boolean = this !is MainCoroutineMarker

    final override fun <T> intercept(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is SafeCastKey<*, *>) {
            // A derived key matches when it is this element's key or is built on top of it
            @Suppress("UNCHECKED_CAST")
            return if (this.key === key || key.baseKey === this.key) key.safeCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ActionHandler === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is SafeCastKey<*, *>) {
            // The element is dropped only when the key relates to it and safeCast actually accepts
            // this instance; otherwise the context is returned unchanged.
            if ((this.key === key || key.baseKey === this.key) && key.safeCast(this) != null) {
                return EmptyCoroutineContext
            }
            return this
        }
        return if (ActionHandler === key) EmptyCoroutineContext else this
    }

    override fun toString(): String = "${this.javaClass.simpleName}@${this.hexAddress}"
}
