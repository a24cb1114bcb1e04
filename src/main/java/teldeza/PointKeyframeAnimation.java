/*
 * Produces the point for a keyframe of a PointF animation. The point comes either from an attached
 * value callback or from blending start and end coordinates into one reused PointF.
 */
package teldeza;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation
        extends KeyframeAnimation {

    /**
     * This object is returned for every blended result, so a caller that keeps it sees it
     * overwritten by the next interpolation.
     */
    public final PointF point = new PointF();

    public PointKeyframeAnimation(List list) {
        super(list);
    }

    public PointF interpolatePoint(Keyframe<PointF> keyframe, float keyframeProgress, float linearCurrentKeyframeProgress, float interpolatedKeyframeProgress) {
        Object obj = keyframe.startValue;
        // Both ends are required; a keyframe missing either one throws instead of yielding a
        // partial point.
        if (obj == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = (PointF) obj;
        PointF endPoint = (PointF) keyframe.endValue;
        ValueCallback<PointF> callback = this.valueCallback;
        if (callback != null) {
            PointF value = callback.getValue(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, getProgress(), interpolator);
            // A null from the callback falls through to the built-in blend.
            if (value != null) {
                return value;
            }
        }
        PointF point2 = this.point;
        float startX = startPoint.x;
        float x = MathUtils.interpolate(endPoint.x, startX, linearCurrentKeyframeProgress, startX);
        float startY = startPoint.y;
        // y blends by the interpolated progress, while x uses the linear progress: y from 10 to 30
        // at 0.25 gives 15.
        point2.set(x, (endPoint.y - startY) * interpolatedKeyframeProgress + startY);
        return this.point;
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        // Passing one progress value to all three parameters makes x and y advance by the same
        // fraction here.
        return interpolatePoint(keyframe, progress, progress, progress);
    }
}
