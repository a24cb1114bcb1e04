/*
 * Exposes an object array as a read-only Kotlin Iterable; the array is held by reference, so later
 * writes to it show up in new iterations.
 */
package teldeza;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ArrayIterable implements Iterable, KMappedMarker {
    public final Object[] items;

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return ArrayIteratorKt.iterator(this.items);
    }

    public ArrayIterable(Object[] items) {
        this.items = items;
    }
}
