package teldeza

/**
 * The part of a scene's picture that is shown, stored as "left,top,right,bottom".
 */
data class PictureRect(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
)
