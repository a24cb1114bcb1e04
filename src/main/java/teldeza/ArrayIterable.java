package teldeza;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, IterableMarker {
    public final Object[] items;

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return ArrayIterators.iteratorOf(this.items);
    }

    /**
     * Stores the caller's array itself; the constructor makes no copy.
     */
    public ArrayIterable(Object[] items) {
        this.items = items;
    }
}
