/*
 * A keyframe animation of Integer values; createAnimation wraps the stored keyframes in a new
 * IntegerAnimation on each call.
 */
package teldeza;

import java.util.List;

public class IntegerKeyframeAnimation2 extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimation() {
        return new IntegerAnimation(this.keyframes);
    }
}
