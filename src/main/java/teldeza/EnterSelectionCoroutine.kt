package teldeza

import app.fenlalia.colorpicker.ColorWheelView
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the event to the surface the wheel resolves for it, if there is one.
 */
suspend fun ColorWheelView.applyWheelSelection(event: MediaSurface) {
    // When the wheel resolves no surface, the event is dropped and nothing is transferred.
    findOverlappingSelector(event)?.transfer(event)
}

/** A dropped selector is merged into the selector it lies on. */
class EnterSelectionCoroutine(private val wheel: ColorWheelView, private val event: MediaSurface, continuation: Any?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = wheel.applyWheelSelection(event)
}
