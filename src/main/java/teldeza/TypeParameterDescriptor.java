/*
 * Type parameter contract that exposes its upper bounds as a collection of SceneDescriptor.
 */
package teldeza;

import java.util.Collection;

public interface TypeParameterDescriptor extends CompositeMarker {
    Collection<SceneDescriptor> getUpperBounds();
}
