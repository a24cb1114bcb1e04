package teldeza

/** The bitmap point whose colour is nearest to a searched colour, and how far off it is. */
data class PixelMatch(var x: Float, var y: Float, val distance: Int)
