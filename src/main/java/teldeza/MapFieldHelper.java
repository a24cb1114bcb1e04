package teldeza;

import java.util.Map;

/** Helper interface for map fields and their entries. */
public interface MapFieldHelper {
  /**
   * Maps are passed as Object; implementations define the concrete type.
   */
  Object mergeEntries(Object defaultLhs, Object defaultRhs);

  int computeEntrySize(int tagFieldNumber, Object map, Object defaultValue);

  Object toImmutable(Object map);

  MapEntry.EntryDefinition<?, ?> getMetadata(Object map);

  Map<?, ?> getMapView(Object map);
}
