package teldeza

/** What the colour wheel shows: colours, whites, or the colours of a picture. */
enum class ColorMode { Color, Whites, Custom }
