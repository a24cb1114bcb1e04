/*
 * Interface of shared constants: boxed integer and float values, an empty Integer array, and
 * single mutable PointF, ColorFilter and AnimationState objects that are created once, when the
 * interface is initialized.
 */
package teldeza;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface GraphicsConstants {
    Integer INT_ONE = 1;
    Integer INT_TWO = 2;
    Integer INT_THREE = 3;
    Integer INT_FOUR = 4;
    Float maxZoom = 15f;
    Float minZoom = 16f;
    Float zeroValue = 0f;
    Float unitValue = 1f;
    /**
     * defaultScale and initialScale both resolve to zeroValue, so all three hold 0f.
     */
    Float defaultScale = zeroValue;
    Float initialScale = defaultScale;
    Float FLOAT_TWO = 2f;
    Float FLOAT_THREE = 3f;
    Float FLOAT_FOUR = 4f;
    Float FLOAT_FIVE = 5f;
    Float FLOAT_SIX = 6f;
    Float FLOAT_SEVEN = 7f;
    Float FLOAT_EIGHT = 8f;
    Float FLOAT_NINE = 9f;
    Float FLOAT_TEN = 10f;
    Float FLOAT_ELEVEN = 11f;
    Float FLOAT_TWELVE = 12f;
    Float FLOAT_TWELVE_POINT_ONE = 12.1f;
    Float FLOAT_THIRTEEN = 13f;
    Float FLOAT_FOURTEEN = 14f;
    Integer[] emptyIntArray = new Integer[0];
    /**
     * Each of these objects is one instance shared by every user of the interface, so a change
     * made through one caller is seen by all.
     */
    android.graphics.PointF startPoint = new android.graphics.PointF();
    android.graphics.PointF endPoint = new android.graphics.PointF();
    android.graphics.PointF pivotPoint = new android.graphics.PointF();
    android.graphics.PointF centerPoint = new android.graphics.PointF();
    android.graphics.PointF offsetPoint = new android.graphics.PointF();
    android.graphics.ColorFilter colorFilter = new android.graphics.ColorFilter();
    AnimationState animator = new AnimationState();
}
