/*
 * Vibrates once for the given milliseconds at default strength. If the vibrator service is
 * unavailable, it does nothing.
 */
package teldeza

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** Short haptic feedback. */
class VibrateUtils(private val context: Context) {
    fun vibrate(millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
