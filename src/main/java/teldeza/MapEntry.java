/*
 * Describes one map entry in a field-encoded stream. EntryDefinition keeps the key and value field
 * types plus a key and value, and the static helpers size and write an entry as two consecutive
 * fields. computeSize must count exactly what writeTo emits.
 */
package teldeza;

public class MapEntry<K, V> {
    public final EntryDefinition<K, V> definition;
    public final K key;
    public final V value;

    public MapEntry(FieldType keyMeta, K key, FieldType valueMeta, V value) {
        // The definition receives the same key and value objects that the entry stores in its own
        // fields.
        this.definition = new EntryDefinition<>(keyMeta, key, valueMeta, value);
        this.key = key;
        this.value = value;
    }

    // the key is written as field 1, the value as field 2
    public static <K, V> int computeSize(EntryDefinition<K, V> entryDefinition, K key, V value) {
        return FieldCodec.computeElementSize(entryDefinition.keyMeta, 1, key) + FieldCodec.computeElementSize(entryDefinition.valueMeta, 2, value);
    }

    /**
     * The key is written before the value, in the same order computeSize counts them;
     * OutOfSpaceException propagates when the output has no room left.
     */
    public static <K, V> void writeTo(CodedOutput output, EntryDefinition<K, V> entryDefinition, K key, V value) throws CodedOutput.OutOfSpaceException {
        FieldCodec.writeElement(output, entryDefinition.keyMeta, 1, key);
        FieldCodec.writeElement(output, entryDefinition.valueMeta, 2, value);
    }

    public static class EntryDefinition<K, V> {
        public final FieldType keyMeta;
        public final K key;
        public final FieldType valueMeta;
        public final V value;

        public EntryDefinition(FieldType keyMeta, K key, FieldType valueMeta, V value) {
            this.keyMeta = keyMeta;
            this.key = key;
            this.valueMeta = valueMeta;
            this.value = value;
        }
    }
}
