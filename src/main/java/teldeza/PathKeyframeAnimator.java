/*
 * Animates a point along the path of the current keyframe. It returns the position at a given
 * fraction of the path's length, unless a value callback supplies a point.
 */
package teldeza;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation {
    public PathKeyframe currentPath;
    public final float[] tempFloats = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public final PointF tempPoint = new PointF();

    public PathKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        // A keyframe with no path yields its start value unchanged.
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        LottieValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF pointF = (PointF) valueCallback.getValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), f, this.interpolatedProgress);
            // A null result from the callback falls through to path measurement.
            if (pointF != null) {
                return pointF;
            }
        }
        // The PathMeasure is rebound only when the keyframe changes, so repeated calls on one
        // segment skip re-measuring.
        if (this.currentPath != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.currentPath = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // Example: a path 200 long at f = 0.25 gives the point 50 along it. The tangent is not
        // requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * f, this.tempFloats, null);
        PointF pointF2 = this.tempPoint;
        float[] fArr = this.tempFloats;
        pointF2.set(fArr[0], fArr[1]);
        // The shared tempPoint is overwritten on the next call, so callers must copy it to keep
        // it.
        return this.tempPoint;
    }
}
