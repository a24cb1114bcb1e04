/*
 * A hand-built continuation that steps through a suspending block with a label state machine. On
 * the first resume it rethrows any failure, then calls completion with itself as the continuation.
 * If the block suspends, the next resume returns the block's result or rethrows its error. Any
 * resume after that throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package teldeza

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableCoroutine(
    val lambdaBody: Continuation<Any?>,
    val lambdaFunction: CoroutineContext,
    lambdaCompletion: Continuation<Any?>?,
    lambdaContext: CoroutineContext?,
    val completion: (Continuation<Any?>) -> Any?
) : ContinuationImpl(lambdaCompletion, lambdaContext) {
    var label = 0

    // First resume runs the block, the second passes its result through.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                completion(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
