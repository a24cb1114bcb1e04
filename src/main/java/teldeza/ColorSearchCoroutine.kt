/*
 * Finds the pixel in a bitmap whose colour is closest to a given colour. The bitmap is shrunk to
 * at most 10000 pixels and copied into an array, which is split into four column strips. Each
 * strip is searched in its own async coroutine and returns its best match, scaled back to original
 * coordinates. The caller then takes the match with the smallest distance.
 */
package teldeza

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

suspend fun getXYForColor(color: Int,bitmap: Bitmap): PixelMatch = coroutineScope {
    val start = System.currentTimeMillis()
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    // Shrink the bitmap until it holds at most 10000 pixels
    var factor = 1F
    // The factor rises in whole steps until the scaled area fits. For example, 200x150 is 30000
    // pixels at factor 1, and factor 2 gives 100x75, which is 7500.
    while (bitmap.width / factor * (bitmap.height / factor) > 10000) {
        factor++
    }
    val deflated = Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width / factor).toInt(),
        (bitmap.height / factor).toInt(),
        false
    )
    val pixels = IntArray(deflated.width * deflated.height)
    deflated.getPixels(
        pixels,
        0,
        deflated.width,
        0,
        0,
        deflated.width,
        deflated.height
    )
    val deferredPixels: MutableList<Deferred<PixelMatch>> = mutableListOf()
    var reqThreads = 4
    var index = 0
    while (index < reqThreads) {
        val idx = index
        deferredPixels.add(async{
            // Strips are width/4 columns wide, and the last strip takes the remainder. A width of
            // 10 gives columns 0-2, 2-4, 4-6 and 6-10.
            val xAxisStart = (deflated.width / reqThreads) * idx
            val xAxisEnd =
                if (idx == reqThreads - 1) deflated.width else (deflated.width / reqThreads) * (idx + 1)
            val height = deflated.height
            // The starting distance of 1000 is above the largest possible sum of 765, so any
            // non-zero pixel replaces it. A strip with only zero pixels returns 0,0 with distance
            // 1000.
            var best = PixelMatch(0.0f,0.0f,1000)
            val bestList = mutableListOf<PixelMatch>()
            for (x in xAxisStart until xAxisEnd) {
                for (y in 0 until height) {
                    val pixel = pixels[x + y * deflated.width]
                    // Fully zero ARGB pixels are skipped.
                    if (pixel != 0) {
                        val detail = Math.abs(Color.red(pixel) - red) + Math.abs(
                            Color.green(pixel) - green
                        ) + Math.abs(Color.blue(pixel) - blue)
                        if (detail == 0) {
                            // Coordinates are multiplied by factor to map back onto the unscaled
                            // bitmap.
                            best = PixelMatch(x * factor,y* factor,detail)
                            bestList.add(best)
                        } else {
                            if (detail < best.distance) {
                                best = PixelMatch(x * factor,y* factor,detail)
                            }
                        }
                    }
                }
            }
            // When there are several exact matches, the middle one in column-by-column scan order
            // is used.
            if (bestList.size > 1) {
                best = bestList[bestList.size / 2]
            }
            Timber.d(String.format("searchPixels with xAxisStart %s best result: %s x:%sy:%s",xAxisStart, best.distance,best.x,best.y))
            return@async best
        })
        index++
    }
    val result = deferredPixels.awaitAll()
    Timber.d("Found result in " + (System.currentTimeMillis() - start).toString() + "ms")
    // The smallest distance wins, and ties keep strip order because sortedBy is stable.
    val detail: PixelMatch = result.sortedBy { a -> a.distance }.first()
    Timber.d("Best precision is %s x:%s y:%s.",detail.distance,detail.x,detail.y)
    return@coroutineScope detail
}
