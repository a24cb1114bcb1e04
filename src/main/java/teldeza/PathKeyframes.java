/*
 * Holds a list of path shape keyframes and turns them into a ShapeAnimation that yields Android
 * Path values.
 */
package teldeza;

import android.graphics.Path;

import java.util.List;

public class PathKeyframes extends AnimatableValueBase<PathShape, Path> {
    public PathKeyframes(List<Keyframe<PathShape>> list) {
        super(list);
    }

    @Override
    public ValueAnimation<PathShape, Path> createAnimation() {
        // Each call builds a new animation over the same keyframe list.
        return new ShapeAnimation(this.keyframes);
    }
}
