/*
 * Shows a circular image that fills the view's padded content area. Each size change recomputes
 * the usable width, height and radius. When both sides are non-zero, Glide loads a drawable
 * resource into the view, centred inside and then cropped to a circle. Before that load, the
 * request manager's default options are set so that bitmaps and GIFs decode as ARGB_8888.
 */
package app.fenlalia.colorpicker

import app.fenlalia.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import kotlin.math.min

class ColorWheelCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius = 0f
    var contentWidth = 0
    var contentHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        // The radius is half the shorter side, so a 200x120 content area gives 60.
        radius = (min(contentWidth, contentHeight) * 0.5f)

        // The radius goes negative when the padding is larger than the view, which leaves nothing
        // to draw.
        if (radius < 0) {
            return
        }

        if (contentHeight == 0 || contentWidth == 0) {
            return
        }

        val glide = Glide.with(this)
        val options = RequestOptions().transform(
            CenterInside(), CircleCrop()
        )

        // Both decoders are asked for ARGB_8888 output
        val decodeOptions = options
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(
                GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888
            )

        // The shared defaults are changed while holding a lock on the request manager.
        synchronized(glide) {
            glide.applyDefaultRequestOptions(decodeOptions)
        }

        glide
            .load(R.drawable.black_circle)
            .into(this)
    }
}
