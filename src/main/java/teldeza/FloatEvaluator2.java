/*
 * Shared stateless evaluator that reads a float from the source and multiplies it by progress, so
 * 4.0 at progress 0.25 yields 1.0.
 */
package teldeza;

public class FloatEvaluator2 implements ValueReader {
    public static final FloatEvaluator2 INSTANCE = new FloatEvaluator2();

    @Override
    public Object evaluate(ValueSource keyframes, float progress) throws ReadException {
        return JsonValues.readFloat(keyframes) * progress;
    }
}
