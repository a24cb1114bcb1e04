/*
 * Shows or hides a view whose background is a layer list, recoloring that background's first
 * gradient layer whenever it shows. Each run sets the colors, then changes visibility only if it
 * differs from the target, fading in or out when animation is requested and the view is laid out.
 */
package teldeza

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import app.fenlalia.R

class BackgroundFadeRunnable(
        private val container: View,
        private val view: View,
        private val visible: Boolean,
        private val colors: IntArray,
        private val animate: Boolean
) : Runnable {

    override fun run() {
        // The view's background must be a LayerDrawable whose layer 0 is a GradientDrawable, or
        // these casts throw ClassCastException.
        val drawable = view.background as LayerDrawable
        if (visible && colors.size > 0) {

            // CUSTOM DRAWABLE TO POSSIBLY SUPPORT MULTIPLE COLORS

            val gradientDrawable = drawable.getDrawable(0) as GradientDrawable
            var currentColors: IntArray
            val resources = view.resources

            currentColors = if (colors != null && colors.isNotEmpty()) {
                // A gradient needs two colors, so a single color c becomes [c, c], which draws as
                // a flat fill.
                if (colors.size == 1) {
                    intArrayOf(colors[0], colors[0])
                } else {
                    colors
                }
            } else {
                val defaultColor = ResourcesCompat.getColor(resources, R.color.card_dark_background, null)
                intArrayOf(defaultColor, defaultColor)
            }

            // mutate() gives this drawable its own state, so the new colors do not spill onto
            // other views that share the same background resource.
            gradientDrawable.mutate()

            gradientDrawable.colors = currentColors

            if (view.visibility != View.VISIBLE) {    // Just to decouple animation on color changes and on visibility changes
                view.visibility = View.VISIBLE
                // The fade runs only when requested and the view is already laid out, so a first
                // display appears without it; the 350 ms duration overrides whatever the animation
                // resource sets.
                if (animate && view.isLaidOut) {
                    val fadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
                    fadeIn.duration = 350
                    view
                            .startAnimation(fadeIn)
                }
            }
        } else {
            // This branch also handles a visible request with an empty color array, which hides
            // the view.
            if (view.visibility != View.GONE) {
                view.visibility = View.GONE
                if (animate && view.isLaidOut) {
                    val fadeOut = AnimationUtils.loadAnimation(view.context, R.anim.fade_out)
                    fadeOut.duration = 350
                    view
                            .startAnimation(fadeOut)
                }
            }
        }
    }
}
