/*
 * Tracks the slide-in started by FabBehavior.show. The button becomes visible and marked busy when
 * the animation starts and idle when it ends, and a cancelled show turns into a hide.
 */
package app.fenlalia.ui

import android.animation.Animator
import android.view.View

class ShowAnimatorListener(
    private val view     : View,
    private val behavior : FabBehavior
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
        // This handler and the cancel handler in hide call each other, so a cancel reverses the
        // direction instead of stopping midway.
        behavior.hide(view)
    }

    override fun onAnimationEnd(animator: Animator) {
        behavior.animating = false
    }

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
        behavior.animating = true
    }
}
