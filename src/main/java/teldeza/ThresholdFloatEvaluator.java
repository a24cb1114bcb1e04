/*
 * Evaluator that interpolates floats linearly and then clamps small results to zero.
 */
package teldeza;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ThresholdFloatEvaluator implements TypeEvaluator {

    public FloatEvaluator floatEvaluator;

    public ThresholdFloatEvaluator(EvaluatorOwner owner) {
        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // From 0 to 1 at fraction 0.05, the result 0.05 becomes 0, while 0.5 stays 0.5; negative
        // results also become 0.
        float evaluate = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Values below 0.1 snap to zero
        return Float.valueOf(evaluate < 0.1f ? 0.0f : evaluate);
    }
}
