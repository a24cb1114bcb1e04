/*
 * Animates float arrays element by element, and writes the results into a caller-supplied array
 * when one is given so that repeated frames need not allocate.
 */
package teldeza;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    public float[] mArray;

    public FloatArrayEvaluator(float[] reuseArray) {
        this.mArray = reuseArray;
    }

    @Override // android.animation.TypeEvaluator
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        float[] array = this.mArray;
        // With no reuse array, each call allocates a new array sized to startValue. With a reuse
        // array, the returned array is overwritten by the next evaluate call.
        if (array == null) {
            array = new float[startValue.length];
        }
        for (int i = 0; i < array.length; i++) {
            float f = startValue[i];
            array[i] = DataBindingStrings.interpolate(endValue[i], f, fraction, f);
        }
        return array;
    }
}
