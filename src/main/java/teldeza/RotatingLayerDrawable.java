/*
 * A LayerDrawable that draws all of its layers rotated by a fixed angle. The pivot is the centre
 * of a separate drawable's intrinsic size.
 */
package teldeza;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class RotatingLayerDrawable extends LayerDrawable {
    public final Drawable pivotDrawable;
    public final float rotationDegrees;

    /**
     * Both values are fixed at construction, so changing the angle means building a new drawable.
     */
    public RotatingLayerDrawable(Drawable[] drawables, float rotationDegrees, Drawable pivotDrawable) {
        super(drawables);
        this.rotationDegrees = rotationDegrees;
        this.pivotDrawable = pivotDrawable;
    }

    /**
     * For example, a 48x48 pivot drawable and 90 degrees rotate every layer a quarter turn around
     * (24, 24).
     */
    @Override
    public void draw(Canvas canvas) {
        // Saving before the rotation and restoring afterwards keep the rotation out of anything
        // drawn later on the same canvas.
        canvas.save();
        // rotate around the centre of the pivot drawable
        canvas.rotate(this.rotationDegrees, this.pivotDrawable.getIntrinsicWidth() / 2.0f, this.pivotDrawable.getIntrinsicHeight() / 2.0f);
        super.draw(canvas);
        canvas.restore();
    }
}
