package teldeza

import kotlinx.coroutines.CoroutineScope

// Block launched when the selector is moved out of the color circle
internal fun selectorOutOfCircle(currentCoroutine: MediaSurface, continuation: MediaSurface): suspend CoroutineScope.() -> Unit =
    { currentCoroutine.transfer(continuation) }

/** Merges one selector into another, as a block for launch. */
class SelectorOutOfCircle(private val target: MediaSurface, private val other: MediaSurface, continuation: Any?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectorOutOfCircle(target, other)(scope)
}
