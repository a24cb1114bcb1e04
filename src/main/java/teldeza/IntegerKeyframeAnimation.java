/*
 * Keyframe animation over Integer values whose l() wraps the field a in a new IntegerAnimation on
 * each call.
 */
package teldeza;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> l() {
        return new IntegerAnimation(this.a);
    }
}
