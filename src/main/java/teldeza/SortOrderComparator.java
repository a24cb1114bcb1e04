package teldeza;

import java.util.Comparator;

/**
 * Orders SceneThumbnailItem elements by their flags, ascending. Any other element type throws
 * ClassCastException.
 */
public final class SortOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return CoroutineUtils.compareValues(((SceneThumbnailItem) t).flags, ((SceneThumbnailItem) t2).flags);
    }
}
