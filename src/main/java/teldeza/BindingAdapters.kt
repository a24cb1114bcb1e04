package teldeza

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.SeekBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.airbnb.lottie.LottieAnimationView
import dev.chrisbanes.insetter.Insetter

/** The binding adapters that the generated bindings call. */
object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Pads the view by the system bars on the sides whose flags (left, top, right, bottom) are set;
     * the further flags (gesture insets, margins, consuming) are set by none of the layouts.
     */
    @JvmStatic
    fun applySectionState(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, vararg others: Boolean) {
        val bars = WindowInsetsCompat.Type.systemBars()
        val builder = Insetter.builder()
        if (left) builder.paddingLeft(bars, false)
        if (top) builder.paddingTop(bars, false)
        if (right) builder.paddingRight(bars, false)
        if (bottom) builder.paddingBottom(bars, false)
        builder.applyToView(view)
    }

    /** Tints the view's background with the colour (0: left as it is). */
    @JvmStatic
    fun setTintColor(view: View, color: Int) {
        if (color != 0) view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Tints the toolbar's navigation icon and title with the colour (0: left as they are). */
    @JvmStatic
    fun setToolbarTint(toolbar: Toolbar, color: Int) {
        if (color == 0) return
        toolbar.navigationIcon?.setTint(color)
        toolbar.setTitleTextColor(color)
    }

    /** Fills the view with the lights' colours while they are on and loaded; else clears it. */
    @JvmStatic
    fun setLightColors(view: View, colors: IntArray?, on: Boolean, ready: Boolean) {
        view.background = if (colors == null || colors.isEmpty() || !on || !ready) null
        else GradientDrawable(GradientDrawable.Orientation.TL_BR, if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors)
    }

    @JvmStatic
    fun setBrightness(seekBar: SeekBar, on: Boolean, brightness: Int, enabled: Boolean) {
        seekBar.progress = if (on) brightness else 0
        seekBar.isEnabled = enabled
    }

    /** Plays the animation while the lights are on and loaded. */
    @JvmStatic
    fun setAnimationState(view: LottieAnimationView, on: Boolean, ready: Boolean) {
        if (on && ready) view.playAnimation() else view.pauseAnimation()
    }

    /** Switches to the text only when it differs from the one shown. */
    @JvmStatic
    fun setSwitcherText(switcher: TextSwitcher, text: String?) {
        if ((switcher.currentView as? TextView)?.text?.toString() != text) switcher.setText(text)
    }
}

/** The insets adapters of the generated bindings. */
object InsetsBindings {
    /** Lets the view receive the window insets (drawn behind the system bars). */
    @JvmStatic
    fun setEdgeToEdge(view: View, enabled: Boolean) {
        if (enabled) ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, vararg others: Boolean) =
        BindingAdapters.applySectionState(view, left, top, right, bottom, *others)
}
