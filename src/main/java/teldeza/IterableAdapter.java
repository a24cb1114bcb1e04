package teldeza;

import java.util.Iterator;

/**
 * Exposes a plain Iterable as an IterableSource by delegating each iterator() call.
 */
public final class IterableAdapter implements IterableSource {
    public final Iterable iterable;
    
    public IterableAdapter(Iterable iterable) {
        this.iterable = iterable;
    }
    
    @Override
    public Iterator iterator() {
        return iterable.iterator();
    }
}
