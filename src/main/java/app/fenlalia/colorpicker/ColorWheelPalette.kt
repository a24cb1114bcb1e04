/*
 * Displays a wheel bitmap scaled to the view's padded content size. applyBitmap stores the bitmap
 * and, once a size is known, scales it and installs it through Glide with ARGB_8888 decoding and a
 * 300 ms transition that has cross-fading turned off. It then sets bitmapApplied and calls
 * onBitmapReady. onSizeChanged recomputes the size and re-applies the stored bitmap, so a bitmap
 * given before layout is shown after the first size change.
 */
package app.fenlalia.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlin.math.min

class ColorWheelPalette @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius = 0f
    var contentWidth = 0
    var contentHeight = 0
    /**
     * Holds the caller's original bitmap until a size is known, and the scaled copy after that.
     */
    var bitmap: Bitmap? = null
    /** True once a scaled wheel bitmap has been handed to the image view. */
    var bitmapApplied: Boolean = false

    /** Optional callback invoked after each wheel bitmap is installed. */
    var onBitmapReady: (() -> Unit)? = null

    fun applyBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Before the first size change, the original is only stored: nothing is shown, the flag is
        // not set and the callback is not called.
        if (contentHeight == 0 || contentWidth == 0) return
        // Scaling is done without filtering and ignores the aspect ratio, so a 100x100 source in
        // 300x200 content is stretched to 300x200.
        val scaled = Bitmap.createScaledBitmap(bitmap, contentWidth, contentHeight, false)
        this.bitmap = scaled
        val glide = Glide.with(this)
        val options = RequestOptions().set(
            Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888
        ).set(
            GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888
        )

        synchronized(glide) {
            glide.applyDefaultRequestOptions(options)
        }

        val transitionOptions = DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())

        glide
            .load(scaled)
            .transition(transitionOptions)
            .into(this)

        // The flag and the callback follow the start of the Glide request, not the moment the
        // image is drawn.
        bitmapApplied = true
        onBitmapReady?.invoke()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        radius = (min(contentWidth, contentHeight) * 0.5f)

        if (radius < 0) {
            return
        }

        // A later resize rescales the previously scaled copy, not the caller's original.
        val bitmap = this.bitmap ?: return

        applyBitmap(bitmap)
    }
}
