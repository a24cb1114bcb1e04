/*
 * Applies each visible trim path in trimPaths to a Path, working from the last entry to the first.
 */
package teldeza;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent {

    public List<ColorAnimationGroup> trimPaths = new ArrayList<>();

    public void applyTrimPath(Path result) {
        for (int i = this.trimPaths.size() - 1; i >= 0; i--) {
            ColorAnimationGroup trimPath = this.trimPaths.get(i);
            ThreadLocal<PathMeasure> threadLocal = PathUtils.pathMeasure;
            // Null and hidden entries are skipped.
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and offset by 360; e.g. start 25 becomes 0.25
                // and offset 90 becomes 0.25.
                PathUtils.applyTrimPath(result, ((FloatAnimation) trimPath.startAnimation).floatValue() / 100.0f, ((FloatAnimation) trimPath.endAnimation).floatValue() / 100.0f, ((FloatAnimation) trimPath.offsetAnimation).floatValue() / 360.0f);
            }
        }
    }
}
