/*
 * Float animatable built either from the initial value 0 or from a keyframe list; createAnimatable
 * wraps the inherited keyframes in a new FloatAnimation.
 */
package teldeza;

import java.util.List;

public class FloatKeyframe extends AnimatableBase<Float, Float> {
    public FloatKeyframe() {
        super(0F);
    }

    public FloatKeyframe(List<xy<Float>> keyframes) {
        super(keyframes);
    }

    @Override public Animation2<Float, Float> createAnimatable() {
        return new FloatAnimation(keyframes);
    }
}
