/*
 * Acts on MapFieldLite map fields: it merges one map into another, sizes map entries for
 * serialization, exposes entry metadata and map views, and freezes maps in place.
 */
package teldeza;

import java.util.Map;
import java.util.Set;

public class MapFieldSchema implements MapFieldHelper {
    @Override
    public Object mergeEntries(Object o, Object o2) {
        MapFieldLite mine = (MapFieldLite) o;
        MapFieldLite other = (MapFieldLite) o2;
        // If the source map is empty, the destination is returned unchanged, whether or not it is
        // mutable.
        if (!other.isEmpty()) {
            // An immutable destination is copied before entries are added
            if (!mine.isMutable) {
                mine = mine.mutableCopy();
            }
            mine.ensureMutable();
            if (!other.isEmpty()) {
                mine.putAll(other);
            }
        }
        return mine;
    }

    @Override
    public int computeEntrySize(int n, Object o, Object o2) {
        MapFieldLite map = (MapFieldLite) o;
        MapEntry defaultEntry = (MapEntry) o2;
        boolean empty = map.isEmpty();
        int size = 0;
        // Each entry adds the tag size for field n plus the length-delimited size of an entry
        // encoded with defaultEntry's definition. An empty map costs 0.
        if (!empty) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                int tagSize = CodedSizes.computeTagSize(n);
                size += CodedSizes.computeLengthDelimitedFieldSize(
                        MapEntry.computeSerializedSize(defaultEntry.definition, key, value)) + tagSize;
            }
        }
        return size;
    }

    @Override
    public MapEntry.EntryDefinition<?, ?> getMetadata(Object o) {
        return ((MapEntry) o).definition;
    }

    @Override
    public Map<?, ?> getMapView(Object o) {
        return (MapFieldLite) o;
    }

    @Override
    public Object toImmutable(Object o) {
        ((MapFieldLite) o).isMutable = false;
        return o;
    }
}
