/*
 * Orders elements by their toString text; each element must be a PathBase, otherwise compare
 * throws ClassCastException.
 */
package teldeza;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ToStringComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((PathBase) t).toString(), ((PathBase) t2).toString());
    }
}
