/*
 * Data source node for a scene that has a name, text, an enabled flag, a composite and child
 * sources.
 */
package teldeza;

import java.util.List;

public interface SceneDescriptor extends DataSourceMarker {
  List<DataSourceMarker> getChildren();

  String getName();

  String getText();

  CompositeMarker getComposite();

  boolean isEnabled();
}
