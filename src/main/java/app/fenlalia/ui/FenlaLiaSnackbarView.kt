/*
 * Gives the custom snackbar's content typed access to its container, icon, message and action
 * views, and takes the Material content callbacks without animating anything of its own.
 */
package app.fenlalia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.fenlalia.R
import com.google.android.material.snackbar.ContentViewCallback

/** The content of a FenlaLiaSnackbar (layoute_snackbar_chef): icon, message and action on a coloured bar. */
class FenlaLiaSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ContentViewCallback {

    /**
     * Each getter calls findViewById again on every access, and the !! throws if the inflated
     * content lacks the id.
     */
    val containerView: View get() = findViewById(R.id.snackbar_container)!!
    val iconView: ImageView get() = findViewById(R.id.snackbar_icon)!!
    val messageView: TextView get() = findViewById(R.id.snackbar_text)!!
    val actionView: Button get() = findViewById(R.id.snackbar_action)!!

    /**
     * Left empty, so the icon, message and action get no animation of their own when the bar
     * appears or leaves.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
