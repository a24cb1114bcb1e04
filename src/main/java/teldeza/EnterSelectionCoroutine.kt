package teldeza

import app.fenlalia.colorpicker.ColorWheelView

/**
 * Hands the event to the surface the wheel resolves for it, if there is one.
 */
suspend fun ColorWheelView.applyWheelSelection(event: MediaSurface) {
    // When the wheel resolves no surface, the event is dropped and nothing is transferred.
    resolveSurface(event)?.transfer(event)
}
