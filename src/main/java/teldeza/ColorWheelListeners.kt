package teldeza

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.fenlalia.colorpicker.ColorWheelView
import app.fenlalia.groupDetail.color.GroupColorFragment
import kotlinx.coroutines.launch

/** Puts a selector at x, y on the wheel and shows it. */
class PositionSelectorRunnable(private val selector: MediaSurface, private val x: Float, private val y: Float) : Runnable {
    override fun run() {
        selector.container.x = x
        selector.container.y = y
        selector.container.visibility = View.VISIBLE
        selector.isShuffling = false
    }
}

/** A touch on a selector makes it the wheel's active one; the wheel's own listener does the rest. */
class SelectorTouchListener(private val selector: MediaSurface, private val wheel: ColorWheelView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            wheel.activeSelector = selector
            wheel.touchOffset = PointF(event.x, event.y)
        }
        return false
    }
}

/** Mode buttons of which one is chosen at a time; the listener gets the index of the chosen one. */
class ImageButtonGroup(private val buttons: List<ImageButton>, private val listener: (Int) -> Unit) {
    init {
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener {
                buttons.forEach { it.isSelected = it == button }
                listener(index)
            }
        }
    }
}

/** The first mode button shows the colours, the second the whites. */
class ColorModeButtonListener(private val binding: ColorPickerBinding, private val fragment: GroupColorFragment) : (Int) -> Unit {
    override fun invoke(index: Int) = fragment.viewModel.setViewMode(if (index == 0) ColorMode.Color else ColorMode.Whites)
}

/** Draws the wheel of the chosen mode: all hues, or warm to cool whites, fading to white in the middle. */
fun drawColorWheel(wheel: ColorWheelView, mode: ColorMode) {
    val size = 512
    val hues = if (mode == ColorMode.Whites) intArrayOf(0xFFFFB46B.toInt(), 0xFFFFF4E5.toInt(), 0xFFCCDBFF.toInt(), 0xFFFFF4E5.toInt(), 0xFFFFB46B.toInt())
    else intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
    val center = size / 2f
    val paint = Paint().apply {
        isAntiAlias = true
        shader = ComposeShader(RadialGradient(center, center, center, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            SweepGradient(center, center, hues, null), PorterDuff.Mode.DST_ATOP)
    }
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawCircle(center, center, center, paint)
    wheel.setBitmap(bitmap, mode)
}

class ViewModeObserver(private val binding: ColorPickerBinding, private val fragment: GroupColorFragment) : Observer<ColorMode> {
    override fun onChanged(value: ColorMode) {
        drawColorWheel(binding.colorWheel, value)
        binding.closeButton.isSelected = value != ColorMode.Whites
        binding.saveButton.isSelected = value == ColorMode.Whites
    }
}

/** Each shown group puts one selector per light on the wheel. */
class ColorGroupDetailObserver(private val binding: ColorPickerBinding, private val fragment: GroupColorFragment) : Observer<LightGroup> {
    override fun onChanged(value: LightGroup) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { GroupColorWheelLoader(fragment, value).load() }
    }
}
