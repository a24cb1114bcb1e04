package teldeza;

import kotlin.sequences.Sequence;
import java.util.Iterator;

/**
 * Exposes a plain Iterable as a Sequence by delegating each iterator() call.
 */
public final class IterableAdapter implements Sequence {
    public final Iterable iterable;
    
    public IterableAdapter(Iterable iterable) {
        this.iterable = iterable;
    }
    
    @Override
    public Iterator iterator() {
        return iterable.iterator();
    }
}
