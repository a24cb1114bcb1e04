/*
 * A two-step continuation. Its first resume runs block with itself as the continuation, and the
 * later resume from block returns that value; any further resume throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package teldeza

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class BlockContinuation(
    private val outerCompletion: Continuation<Any?>,
    probeCompletion: Continuation<Any?>,
    private val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(probeCompletion) {

    private var label = 0

    /**
     * Label 0 returns whatever block returns, which may be the suspended marker. Label 1 returns
     * the value block resumed with.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return block(this) // begin execution of block
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
