/*
 * Callback that binds a property callback to a context and receives indexed child-path events.
 */
package teldeza;

import java.util.List;

public interface LayoutListener {

    <T> void bind(T context, PropertyCallback<T> lambda);

    void dispatchEvent(ElementPath child, int index, List<ElementPath> children, ElementPath view);
}
