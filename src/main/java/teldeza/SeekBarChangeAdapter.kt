package teldeza

import android.widget.SeekBar

/** Reports a slider's progress as it moves and its value when the user lets go. */
class SeekBarChangeAdapter(
    private val onProgress: ((Int, Boolean) -> Unit)?,
    private val onStop: ((Int) -> Unit)?
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgress?.invoke(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onStop?.invoke(seekBar.progress)
    }
}
