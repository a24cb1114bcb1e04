package teldeza

import app.fenlalia.colorpicker.ColorWheelView

class UpdateColorContinuation(
    private val colorConsumer: MediaSurface,
    private val colorWheel: ColorWheelView
) {

    suspend fun invoke() {
        // The wheel's selected color is used directly as the seek index.
        colorConsumer.seekToIndex(
            index = colorWheel.selectedColor
        )
    }

}
