package teldeza;

import java.util.Comparator;

/**
 * Every compared element must be a PathBase, or the cast throws ClassCastException.
 */
public final class ToStringComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return CoroutineUtils.Q(((PathBase) t).toString(), ((PathBase) t2).toString());
    }
}
