/*
 * Neighbor function over hierarchy nodes that returns the node's own neighbor nodes, or its
 * parent's when useParent is set.
 */
package teldeza;

import java.util.Collection;

public final class NeighborsProvider<N> implements NeighborFunction {
    public final boolean useParent;

    public NeighborsProvider(boolean z) {
        this.useParent = z;
    }

    @Override
    public Iterable getNeighbors(Object o) {
        HierarchyNode node = (HierarchyNode) o;
        HierarchyNode current = this.useParent ? (node == null ? null : node.getParent()) : node;
        Collection neighbors;
        // A null node, a null parent or a null neighbor collection all yield the shared empty
        // iterable rather than null.
        if (current == null || (neighbors = current.getNeighborNodes()) == null) {
            return EmptyIterable.INSTANCE;
        }
        return neighbors;
    }
}
