package teldeza

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import app.fenlalia.ui_scenedetail.CreateSceneFragment
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Draws a color wheel from at most 10 entries of colorSet and hands it to the fragment's
 * colorWheel view. Returns without drawing when no colors remain after filtering.
 */
suspend fun colorWheelBitmapCoroutine(
    colorSet: Palette,
    fragment: CreateSceneFragment
) {

    val rgbSet = ArrayList<Int>()

    // Sort the colors
    val sortedColors = colorSet.swatches.toMutableList().apply { sortWith(ColorComparator(1)) }

    // Keep the first 10 colors
    val orderedColorSet = sortedColors.take(10)

    // Drop missing colors and sort the rest again for the color wheel
    orderedColorSet.filterNotNull().sortedWith(ColorComparator(0)).forEach { value ->

        // Get hsl value
        val hsl = value.hsl

        // Correct the saturation to be in a more pleasing range and use a fixed lightness
        hsl[1] =
            mapRangeFloat(
                hsl[1],
                0f,
                1f,
                0.7f,
                1f
            )
        // A fixed lightness of 0.5 gives each hue at full strength, so the entries differ only in
        // hue and saturation.
        hsl[2] = 0.5f

        rgbSet.add(
            ColorUtils.HSLToColor(floatArrayOf(
                hsl[0],
                hsl[1],
                hsl[2]
            ))
        )
    }

    // One slot more than there are colors, so the sweep can end on the color it starts with and
    // show no seam.
    val colorArray = IntArray(rgbSet.size + 1)

    for (i in rgbSet.indices) {
        colorArray[i] = rgbSet[i]
    }

    // With no colors there is nothing to sweep, so stop before a bitmap is made.
    if (rgbSet.isEmpty()) return

    // Add the first color again at the end to close the gradient
    colorArray[colorArray.size - 1] = rgbSet[0]

    // Width serves as both sides. The view must be laid out first, because a zero width makes
    // createBitmap throw.
    val diameter = fragment.binding.colorWheel.width

    // Dimens of the target bitmap that the color wheel is drawn on
    val targetWidth: Int = diameter
    val targetHeight: Int = diameter

    // The target bitmap where gradients will be drawn
    val targetBitmap: Bitmap =
        Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )

    // Integer halves, so an odd width of 101 gives a center and radius of 50.
    val centerX: Int = (targetWidth / 2)
    val centerY: Int = (targetHeight / 2)

    val colorSweep: SweepGradient = SweepGradient(
        centerX.toFloat(),
        centerY.toFloat(),
        colorArray,
        null
    )

    val radialColorSet = ArrayList<Int>()
    val radialAlphaValuesThreshold = ArrayList<Float>()
    var alphaCounter = 1f

    // White with decreasing alpha towards the edge
    for (i in 1..40) {
        radialColorSet.add(
            Color.argb(
                Math.round(Color.alpha(Color.WHITE) * alphaCounter),
                Color.red(Color.WHITE),
                Color.green(Color.WHITE),
                Color.blue(Color.WHITE)
            )
        )
        // The steps add up to 5×0.01 + 5×0.015 + 5×0.02 + 5×0.025 + 20×0.0325 = 1.0. The 40th stop
        // uses the value before the last step, about 0.0325, which is alpha 8 of 255.
        alphaCounter -= when {
            i <= 5 -> 0.01f
            i <= 10 -> 0.015f
            i <= 15 -> 0.02f
            i <= 20 -> 0.025f
            else -> 0.0325f
        }
    }

    // Stops are 0, 0.05, 0.075 … 1.0, still ascending and 40 long to match radialColorSet.
    for (i in 1..40) {
        if (i == 1) radialAlphaValuesThreshold.add(0f)
        else radialAlphaValuesThreshold.add(i.toFloat() * 0.025f)
    }

    val radialGradient: RadialGradient = RadialGradient(
        centerX.toFloat(),
        centerY.toFloat(),
        centerX.toFloat(),
        radialColorSet.toIntArray(),
        radialAlphaValuesThreshold.toFloatArray(),
        Shader.TileMode.CLAMP
    )

    // The radial gradient is dst and the sweep is src. DST_ATOP keeps the sweep's opaque alpha and
    // mixes white over its hue by the radial alpha, so the wheel is white at the center and almost
    // pure hue at the rim.
    val composeShader: ComposeShader =
        ComposeShader(
            radialGradient, colorSweep,
            PorterDuff.Mode.DST_ATOP
        )

    val paint: Paint = Paint()

    paint.isAntiAlias = true
    paint.isDither = true
    paint.shader = composeShader

    val canvas: Canvas = Canvas(targetBitmap)

    canvas.drawCircle(
        centerX.toFloat(),
        centerY.toFloat(),
        centerX.toFloat(),
        paint
    )

    // The view is changed on the main dispatcher, while the drawing above runs in the caller's
    // context.
    withContext(fragment.dispatchers.main) {
        fragment.binding.colorWheel
            .setBitmap(targetBitmap, BitmapMode.Custom)
    }
}
