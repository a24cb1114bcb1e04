/*
 * Wraps a list of point keyframes for a Lottie property and picks the animation type from the
 * first keyframe.
 */
package teldeza;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.PointF;

import java.util.List;

public class KeyframeAnimatable implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public KeyframeAnimatable(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override public boolean isStatic() {
        // Static only when there is exactly one keyframe and it is itself static; an empty list
        // returns false without reading any element.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // A static first keyframe yields a point animation; otherwise path interpolation is used.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }

        return new PathKeyframeAnimation(keyframes);
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
