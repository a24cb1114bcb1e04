package teldeza

import kotlinx.coroutines.CoroutineScope

// Block launched when the selector is moved out of the color circle
internal fun selectorOutOfCircle(currentCoroutine: MediaSurface, continuation: MediaSurface): suspend CoroutineScope.() -> Unit =
    { currentCoroutine.transfer(continuation) }
