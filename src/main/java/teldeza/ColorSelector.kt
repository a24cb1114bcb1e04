/*
 * Wraps one light in a data-bound view that can absorb other selectors into a group, keeping the
 * grouped lights' timestamps in selectorIds and reporting selection, colour and grouping changes
 * to the SelectionListener. The MediaSurface setters map onto local state: looping drives the
 * enlarge animation, visible drives highlighted, and drawing drives checked. transfer merges
 * another selector into this one and hides it, while attach splits it back out. setAlpha switches
 * between multi-light mode, which saves the current position, and grouped mode, which animates the
 * view back to that position.
 */
package teldeza

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.databinding.Bindable
import app.fenlalia.hueApi.domain.entities.light.LightType
import java.util.ArrayList
import timber.log.Timber
import androidx.databinding.BaseObservable

internal class ColorSelector(private val inflater: LayoutInflater, private val light: LightItemModel, private val listener: SelectionListener) : 
    BaseObservable(), MediaSurface {

    val binding: ColorSelectorBinding = ColorSelectorBinding.inflate(inflater).apply { selector = this@ColorSelector }

    private var selected = false
    private var checked = false
    @get:Bindable
    var multiple = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(61)
            }
        }
    /**
     * Computed once from the light's type id and exposed through isEnded.
     */
    private val colorTemperature = LightType.fromValue(light.lightTypeId) == LightType.COLOR_TEMPERATURE
    /**
     * Mirrors selectorIds.size after each merge or split, so the property-change notification
     * fires only when the count really changes.
     */
    private var selectorCount = 1
    @get:Bindable
    var locked = false
    private var multiLight = false
    @get:Bindable
    var movable = false
    @get:Bindable
    var highlighted = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(34)
            }
        }

    /**
     * Null until setAlpha(true) or seekToIndex records the view's coordinates; setAlpha(false)
     * falls back to the current x and y while it is null.
     */
    private var savedPosition: PointF2? = null

    /**
     * Starts with only this light's own timestamp; transfer appends the ids of merged lights and
     * attach removes them.
     */
    private val selectorIds: ArrayList<Long> = arrayListOf(light.timestamp)

    private var added = false

    /**
     * Focus and enabled both write the same locked flag, so isFocused and isEnabled always agree.
     */
    override fun setFocused(value: Boolean) {
        locked = value
    }

    override fun setEnabled(value: Boolean) {
        locked = value
    }

    override fun isEnabled() = locked

    override fun isSelected() = selected

    override fun isDrawing() = checked

    override fun isAdded() = added

    override fun setAdded(value: Boolean) {
        added = value
    }

    override fun setPivot(x: Float, y: Float, remove: Boolean) {
        // Both translations and the optional fade run together for 300 ms.
        val animSet = AnimatorSet()
        val xAnim = ObjectAnimator.ofFloat(container, "translationX", x)
        val yAnim = ObjectAnimator.ofFloat(container, "translationY", y)
        if (remove) {
            val alphaAnim = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f)
            animSet.playTogether(xAnim,yAnim , alphaAnim)
        } else
            animSet.playTogether(xAnim,yAnim)
        animSet.duration = 300
        animSet.start()
        if (!remove) {
            container.visibility = View.VISIBLE
        }
        else {
            // After the fade-out the view is hidden and its alpha is reset to 1, so a later switch
            // to VISIBLE shows it fully opaque.
            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    container.visibility = View.GONE
                    container.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    override fun setAlpha(multiLight: Boolean, parentWidth: Float) {
        if (multiLight != this.multiLight) {
            this.multiLight = multiLight
            notifyPropertyChanged(37)
        }
        // Grouped display applies only outside multi-light mode and with at least two ids; for
        // example, three merged lights with multiLight false give multiple true.
        multiple = !multiLight && selectorIds.size > 1
        if (multiLight) {
            Timber.d("Setting selector old pos ${getPosition()} to x: ${container.x} y: ${container.y} ")
            // Remembers where the view sat before entering multi-light mode, so switching back can
            // return it there.
            savedPosition = PointF2(container.x, container.y)
            if (selectorIds.size > 1)
                listener.onIdsSelected(selectorIds, true)
        } else {
            // Maps coordinates from 0..parentWidth onto a range centred on zero; with parentWidth
            // 800 the target range is -400..400.
            val offset = parentWidth / 2
            val mappedX =
                mapRangeFloat(savedPosition?.posX ?: container.x, 0f, parentWidth, -offset, offset)
            val mappedY =
                mapRangeFloat(savedPosition?.posY ?: container.y, 0f, parentWidth, -offset, offset)
            // Since multiLight is false in this branch, the remove flag works out to highlighted:
            // a highlighted selector fades out and is hidden, and any other selector slides back
            // into view.
            setPivot(mappedX + 15, mappedY + 30, !multiLight && !highlighted  && true && false || ((multiLight || !highlighted) && false) || (!multiLight && highlighted && true))
            listener.onIdsSelected(selectorIds, false)
        }
    }

    override fun setSelected(value: Boolean) {
        if (value != selected) {
            selected = value
            listener.onLongPress(this, value)
        }
    }

    override fun setDrawing(value: Boolean) {
        if (value != checked) {
            checked = value
            notifyPropertyChanged(41)
        }
    }

    /**
     * Setting this scales the views up to 1.2x about their bottom centre, or back down to 1x, and
     * then tells the listener which ids changed selection.
     */
    private var enlarged = false
        set(value) {
            field = value
            // The third view is the count text when the selector is grouped outside multi-light
            // mode, and the icon otherwise.
            val arr = arrayOf(thumbnail, binding.balloonIn,if (!multiLight && selectorCount > 1 ) binding.multipleLightsText else binding.icon)
            // Scale around the bottom centre of each view
            val anim =
                if (value) ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
                else ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
            anim.interpolator = ElasticInterpolator(0.2, 15.0)
            // fillAfter keeps the final scale once the animation ends.
            anim.fillAfter = true
            // Growing takes 550 ms and shrinking takes 825 ms.
            anim.duration = if (value) 550L else (550L * 1.5).toLong()
            arr.toList().forEach { it.startAnimation(anim) }
            if (value) {
                // Brought to the front so the enlarged view draws over its siblings.
                container.bringToFront()
            }
            // In multi-light mode only this light's own id is reported.
            listener.onIdsSelected(if (multiLight) listOf(getPosition()) else selectorIds, value)
        }


    override fun setVisible(visible: Boolean) {
         highlighted = visible
    }

     override fun isReady() = light.isReachable
     override fun getIndex() = light.color
     override fun getPosition() = light.timestamp
     override fun isLooping() = enlarged
     override fun isEnded() = colorTemperature
     override fun getContainer(): View = binding.root

    override fun getThumbnail(): ImageView = binding.balloon
    override fun setLooping(value: Boolean) {
        enlarged = value
    }

    override fun setShuffling(value: Boolean) {
        movable = value
    }

    /**
     * Splits the given selector back out: its id is removed from this group, and it is shown again
     * and unhighlighted.
     */
    override fun attach(selector: MediaSurface) {
        selectorIds.remove(selector.getPosition())
        selector.container.visibility = View.VISIBLE
        selector.setVisible(false)
        if (selectorIds.size != selectorCount) {
            selectorCount = selectorIds.size
            notifyPropertyChanged(39)
        }
        multiple = selectorIds.size > 1
    }

    /**
     * Merges the given selector's ids into this one unless its id is already present, then hides
     * it at this view's position.
     */
    override suspend fun transfer(selector: MediaSurface) {
        if (!selectorIds.contains(selector.getPosition()))
            selectorIds.addAll(selector.getTimestamps())
        if (selectorIds.size != selectorCount) {
            selectorCount = selectorIds.size
            notifyPropertyChanged(39)
        }
        multiple = true
        selector.setVisible(true)
        selector.container.visibility = View.GONE
        // Give the merged selector this selector's color
       if (getIndex() != selector.getIndex() && selector.isReady())
            // seekToIndex is suspending, which is why transfer must be suspending too.
            selector.seekToIndex(getIndex())
        selector.container.x = container.x
        selector.container.y = container.y
    }

    /**
     * Saves the view's position so that a later setAlpha(false) animates back to where the colour
     * was chosen.
     */
    override suspend fun seekToIndex(value: Int) {
         light.setColor(value)
         listener.onColorSelected(if (multiLight) listOf(getPosition()) else selectorIds, value)
         savedPosition = PointF2(container.x, container.y)
    }
    override fun getTimestamps() = selectorIds
    override fun isVisible() = highlighted

    override fun isShuffling() = movable

    override fun isFocused() = locked

    /**
     * Equality and hashCode use only the constructor arguments, so selection and grouping state do
     * not affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSelector) return false

        if (inflater != other.inflater) return false
        if (light != other.light) return false
        return listener == other.listener
    }

    override fun hashCode(): Int {
        var result = inflater.hashCode()
        result = 31 * result + light.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorSelector(inflater=$inflater, light=$light, listener=$listener)"
    }
}
