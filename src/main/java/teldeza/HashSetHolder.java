/*
 * Holds a mutable set, backed by a hash set, that starts empty and is exposed through a public
 * final field.
 */
package teldeza;

import java.util.HashSet;
import java.util.Set;

public class HashSetHolder<N> implements SetContract<N> {
    public final Set<N> items;

    public HashSetHolder() {
        this.items = new HashSet<N>();
    }
}
