/*
 * Orders SceneThumbnailItem values by ascending flags, with nulls first as compareValues defines;
 * other types throw ClassCastException.
 */
package teldeza;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((SceneThumbnailItem) t).flags, ((SceneThumbnailItem) t2).flags);
    }
}
