/*
 * Wraps an iterator so each element comes out as an IndexedValue paired with its position counted
 * from 0; hasNext just delegates, and remove always throws because the view is read-only.
 */
package teldeza;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedIterator<T> implements Iterator, KMappedMarker {
    public int index;
    public final Iterator<T> iterator;

    public IndexedIterator(Iterator<? extends T> iterator) {
        super();
        NullChecks.checkParameter(iterator, "iterator");
        this.iterator = ((Iterator<T>) iterator);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        // The index advances before the underlying next runs, so a failing next still uses up a
        // position; after Integer.MAX_VALUE elements the counter wraps negative and
        // throwIndexOverflow is called.
        int currentIndex = this.index;
        this.index = currentIndex + 1;
        if(currentIndex < 0) {
            CollectionsKt.throwIndexOverflow();
        }

        return new IndexedValue<>(currentIndex, this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
