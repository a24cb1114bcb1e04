/*
 * Slides a floating action button off the bottom of its CoordinatorLayout when content scrolls
 * down, and back in when it scrolls up. onStartNestedScroll accepts only vertical scrolls. The
 * first time it sees the button visible, it stores how far the button must move down to leave the
 * layout. onNestedPreScroll then calls hide or show according to the sign of dy. The animating
 * flag, set and cleared by both animation listeners, keeps a new animation from starting while one
 * is running.
 */
package app.fenlalia.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class FabBehavior(context: Context?, attrs: AttributeSet?) : FloatingActionButton.Behavior(context, attrs) {

    companion object {
        @JvmField val interpolator: Interpolator = FastOutSlowInInterpolator()
    }

    /**
     * Zero means not yet measured; onStartNestedScroll fills it in once, while the button is
     * visible.
     */
    var translationOffset = 0f
    var animating = false

    /**
     * Animates the view to slide below the anchor.
     */
    fun hide(view: View) {
        view.animate().translationY(translationOffset)
            .setInterpolator(interpolator)
            .setDuration(300L)
            .setListener(object : Animator.AnimatorListener {
                // A cancelled hide turns into a show, so the button does not stay half off screen.
                override fun onAnimationCancel(animator: Animator) {
                    show(view)
                }

                override fun onAnimationEnd(animator: Animator) {
                    // INVISIBLE rather than GONE keeps the button's layout position, so the show
                    // animation slides it back to the same place.
                    view.visibility = View.INVISIBLE
                    animating = false
                }

                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) {
                    animating = true
                }
            })
            .start()
    }

    /**
     * Animates the FloatingActionButton to translate in view.
     */
    fun show(view: View) {
        view.animate().translationY(0f)
            .setInterpolator(interpolator)
            .setDuration(300L)
            .setListener(ShowAnimatorListener(view, this@FabBehavior))
            .start()
    }

    /**
     * Animates the FloatingActionButton to slide off/on screen as required.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int) {
        when {
            // A dy of zero counts as scrolling down and hides the button; each branch also checks
            // visibility, so a repeated scroll in the same direction does nothing.
            dy >= 0 && !animating && child.visibility == View.VISIBLE   -> hide(child)
            dy < 0  && !animating && child.visibility == View.INVISIBLE -> show(child)
        }
    }

    /**
     * Ensures we start tracking the nested scroll.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int): Boolean {
        if (child.visibility == View.VISIBLE && translationOffset == 0f) {
            val coordLayoutHeight = coordinatorLayout.height
            // For example, a layout 1000 px tall with the button's top at 850 gives an offset of
            // 150, which moves the button's top edge to the layout's bottom.
            translationOffset = coordLayoutHeight - child.y
        }
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
