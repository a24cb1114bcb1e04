package app.fenlalia.colorpicker

import app.fenlalia.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import teldeza.AnimatedDecodeOptions
import teldeza.BitmapDecodeFormat
import teldeza.BitmapDecodeOptions
import teldeza.CircleCropTransformation
import teldeza.ImageLoader
import teldeza.ImageRequestOptions
import teldeza.ScaleStrategy
import kotlin.math.min

class ColorWheelCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius = 0f
    var contentWidth = 0
    var contentHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        // Half the smaller content side, so the circle fits both ways: a 200x120 content area
        // gives a radius of 60.
        radius = (min(contentWidth, contentHeight) * 0.5f)

        // Padding larger than the view makes the content size, and so the radius, negative;
        // nothing is loaded then.
        if (radius < 0) {
            return
        }

        // A zero side leaves nothing to draw the circle into, so the load is skipped.
        if (contentHeight == 0 || contentWidth == 0) {
            return
        }

        val glide = ImageLoader.with(this)
        val options = ImageRequestOptions().transform(
            ScaleStrategy.CENTER_INSIDE, CircleCropTransformation()
        ) as ImageRequestOptions

        // Both decoders are asked for ARGB_8888 output
        val decodeOptions = options
            .set(BitmapDecodeOptions.DECODE_FORMAT, BitmapDecodeFormat.PREFER_ARGB_8888)
            .set(
                AnimatedDecodeOptions.DECODE_FORMAT, BitmapDecodeFormat.PREFER_ARGB_8888
            ) as ImageRequestOptions

        // The options are applied while holding the loader instance's monitor, so other blocks
        // locking the same instance cannot interleave with this change.
        synchronized(glide) {
            glide.applyRequestOptions(decodeOptions)
        }

        glide
            .loadResource(R.drawable.black_circle)
            .into(this)
    }
}
