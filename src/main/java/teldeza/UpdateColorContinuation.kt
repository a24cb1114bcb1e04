/*
 * A suspend block on a coroutine scope that, when invoked, passes the color wheel's selected color
 * to the media surface's seekToIndex.
 */
package teldeza

import app.fenlalia.colorpicker.ColorWheelView
import kotlinx.coroutines.CoroutineScope

class UpdateColorContinuation(
    private val colorConsumer: MediaSurface,
    private val colorWheel: ColorWheelView,
    continuation: Any?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        colorConsumer.seekToIndex(
            colorWheel.selectedColor
        )
    }

}
