package teldeza;

import java.util.List;

/**
 * Named node whose children are plain Named2 items, which need not be nodes themselves.
 */
public interface HierarchicalNode extends Named2 {
   List<Named2> getChildren();
}
