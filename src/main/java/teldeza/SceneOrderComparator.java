/*
 * Orders SceneThumbnailItem values by their flags field, casting each argument to that type.
 */
package teldeza;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SceneOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // compareValues ranks a null flags value before any non-null one.
        return ComparisonsKt.compareValues(((SceneThumbnailItem) t).flags, ((SceneThumbnailItem) t2).flags);
    }
}
