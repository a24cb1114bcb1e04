/*
 * Turns an sRGB colour int into the CIE xy pair a light takes. calculateXY linearises each
 * channel, forms X, Y and Z as weighted sums and normalises them to x and y. When that point lies
 * outside the triangle getGamut picks for the model id, it is replaced by the nearest point on one
 * of the triangle's edges. A top-level function turns an xy pair into a mired value.
 */
package teldeza

import android.graphics.Color

/**
 * Colour space conversion for the bridge: an RGB colour to the CIE xy point a light of the given
 * model can show (its colour gamut, a triangle in the xy plane).
 */
object ColorConverter {
    private val gamutA = listOf(PointF2(0.704f, 0.296f), PointF2(0.2151f, 0.7106f), PointF2(0.138f, 0.08f))
    private val gamutB = listOf(PointF2(0.675f, 0.322f), PointF2(0.409f, 0.518f), PointF2(0.167f, 0.04f))
    private val gamutC = listOf(PointF2(0.692f, 0.308f), PointF2(0.17f, 0.7f), PointF2(0.153f, 0.048f))
    /**
     * This triangle is used for null and unlisted model ids. Every xy from calculateXY has x and y
     * of at least 0 and x + y of at most 1, so it already lies inside.
     */
    private val gamutAll = listOf(PointF2(1f, 0f), PointF2(0f, 1f), PointF2(0f, 0f))

    @JvmStatic
    fun getGamut(modelId: String?): List<PointF2> = when (modelId) {
        "LLC001", "LLC005", "LLC006", "LLC007", "LLC010", "LLC011", "LLC012", "LLC013", "LLC014", "LST001" -> gamutA
        "LCT001", "LCT002", "LCT003", "LCT007", "LLM001" -> gamutB
        "LCT010", "LCT011", "LCT012", "LCT014", "LCT015", "LCT016", "LLC020", "LST002" -> gamutC
        else -> gamutAll
    }

    private fun cross(a: PointF2, b: PointF2) = a.posX * b.posY - a.posY * b.posX

    @JvmStatic
    fun isInGamut(point: PointF2, gamut: List<PointF2>): Boolean {
        // Writes the point as r + s·(g − r) + t·(b − r) using 2D cross products; edges count as
        // inside. For example, gamutAll with point (0.3, 0.3) gives s = 0.3 and t = 0.4; their sum
        // is 0.7, so the point is inside.
        val (r, g, b) = gamut
        val v1 = PointF2(g.posX - r.posX, g.posY - r.posY)
        val v2 = PointF2(b.posX - r.posX, b.posY - r.posY)
        val q = PointF2(point.posX - r.posX, point.posY - r.posY)
        val s = cross(q, v2) / cross(v1, v2)
        val t = cross(v1, q) / cross(v1, v2)
        return s >= 0f && t >= 0f && s + t <= 1f
    }

    @JvmStatic
    fun closestPointOnLine(a: PointF2, b: PointF2, p: PointF2): PointF2 {
        val apX = p.posX - a.posX
        val apY = p.posY - a.posY
        val abX = b.posX - a.posX
        val abY = b.posY - a.posY
        // Projects p onto line ab and clamps the result to the segment. For example, a = (0, 0), b
        // = (1, 0) and p = (2, 1) give t = 2, which is clamped to 1 and returns (1, 0).
        val t = ((apX * abX + apY * abY) / (abX * abX + abY * abY)).coerceIn(0f, 1f)
        return PointF2(a.posX + abX * t, a.posY + abY * t)
    }

    @JvmStatic
    fun distance(a: PointF2, b: PointF2): Float {
        val dx = a.posX - b.posX
        val dy = a.posY - b.posY
        return Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
    }

    /**
     * The sRGB decoding curve: linear up to 0.04045 and a 2.4 power above it, so 0.5 becomes about
     * 0.214.
     */
    private fun gammaCorrect(value: Float): Float =
        if (value > 0.04045f) Math.pow((value + 0.055) / 1.055, 2.4).toFloat() else value / 12.92f

    /** The xy point for an RGB colour int, moved onto the gamut of modelId when outside it. */
    @JvmStatic
    fun calculateXY(color: Int, modelId: String?): FloatArray {
        val red = gammaCorrect(Color.red(color) / 255f)
        val green = gammaCorrect(Color.green(color) / 255f)
        val blue = gammaCorrect(Color.blue(color) / 255f)
        val x = red * 0.664511f + green * 0.154324f + blue * 0.162028f
        val y = red * 0.283881f + green * 0.668433f + blue * 0.047685f
        val z = red * 0.000088f + green * 0.072310f + blue * 0.986039f
        val sum = x + y + z
        // Only black makes sum 0, and it maps to (0, 0) instead of dividing by zero. White gives x
        // ≈ 0.3227 and y ≈ 0.3290.
        var point = if (sum == 0f) PointF2(0f, 0f) else PointF2(x / sum, y / sum)
        val gamut = getGamut(modelId)
        if (!isInGamut(point, gamut)) {
            // Checks the r–g, b–r and g–b edges and keeps the projection closest to the original
            // point. On a three-item list minByOrNull cannot return null.
            point = listOf(
                closestPointOnLine(gamut[0], gamut[1], point),
                closestPointOnLine(gamut[2], gamut[0], point),
                closestPointOnLine(gamut[1], gamut[2], point)
            ).minByOrNull { distance(point, it) }!!
        }
        return floatArrayOf(point.posX, point.posY)
    }
}

/** A colour temperature in mired for an xy point (McCamy's approximation of the kelvin value). */
fun polynomialLightTemperatureFromHueXY(xy: FloatArray): Int {
    // With white's xy (0.3227, 0.3290), n ≈ 0.065, the cubic gives about 5976 K, and 1,000,000 /
    // 5976 truncates to 167 mired.
    val n = (xy[0] - 0.332) / (0.1858 - xy[1])
    val kelvin = 437 * Math.pow(n, 3.0) + 3601 * Math.pow(n, 2.0) + 6831 * n + 5517
    return (1000000 / kelvin).toInt()
}
