package teldeza

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.SeekBar

/** Moves a seek bar's progress from one value to another. */
class ProgressAnimation(private val seekBar: SeekBar, private val from: Int, private val to: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        seekBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}
