/*
 * Steps a suspending receiver lambda by hand as a small state machine on ContinuationImpl. Each
 * resume moves the label forward.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package teldeza

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Starts the block with its receiver on the first resume and returns the block's result on the second.
class ReceiverBlockContinuation<R, T>(
    val outerCompletion: Continuation<T>,
    val outerContext: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : ContinuationImpl(completion, context) {
    /**
     * The label is 0 before the block starts, 1 while it runs, and 2 once its result has been
     * passed on.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // The block is called with this object as its continuation, so its completion comes
            // back here with the label set to 1.
            0 -> {
                label = 1
                // A failed resume throws here before the block is started.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // The block's result, or its exception, goes on to completion. Any later resume
                // raises an error.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
