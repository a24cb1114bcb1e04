/*
 * Saves and restores the values that a coroutine context's ThreadContextElements keep:
 * prepareUpdate saves them, and updateThreadContext restores them with that saved state.
 */
package teldeza

import kotlin.coroutines.CoroutineContext

/**
 * Returned by prepareUpdate when the context has no elements, so restoring does nothing.
 */
internal val NoThreadElements = ThreadSymbol("NO_THREAD_ELEMENTS")

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NoThreadElements) return
    if (oldState is SelectState) {
        // Restore the elements in the reverse order of their update
        var i = oldState.continuations.size - 1
        while (i >= 0) {
            val f = oldState.continuations[i]!!
            f.restore(context, oldState.results[i])
            i--
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<ThreadContextElement<Any?>?>(null) { a, b ->
            if (a != null) return@fold a
            b as? ThreadContextElement<Any?>
        } as ThreadContextElement<Any?>
        element.restore(context, oldState)
    }
}

// Counts the thread context elements; a single element is returned as itself
internal fun threadContextElements(context: CoroutineContext): Any = context.fold<Any?>(0) { a, b ->
    if (b is ThreadContextElement<*>) {
        // A non-Int accumulator is the single element found earlier, so this one makes two:
        // elements A, B fold as 0, A, 2.
        val count = a as? Int ?: 1
        if (count == 0) b else count + 1
    } else {
        a
    }
}!!

@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
internal fun prepareUpdate(context: CoroutineContext, oldState: Any?): Any? {
    val threadState = oldState ?: threadContextElements(context)
    return when {
        // Zero means none, an Int means two or more, each saved into SelectState slots in fold
        // order, and otherwise the lone element saves directly.
        threadState === 0 -> NoThreadElements
        threadState is Int -> {
            context.fold(SelectState(context, threadState)) { a, b ->
                if (b is ThreadContextElement<*>) {
                    a.results[a.registeredCount] = b.save(a.scope)
                    a.continuations[a.registeredCount] = b as ThreadContextElement<Any?>
                    a.registeredCount++
                }
                a
            }
        }
        else -> (threadState as ThreadContextElement<*>).save(context)
    }
}
