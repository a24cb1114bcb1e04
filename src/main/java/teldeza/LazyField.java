/*
 * Holds a ProcessorApi value whose equals, hashCode and toString results all come from the value
 * that getValue returns. The nested entry and iterator let a map holding LazyField values be
 * walked as if it held those values. The iterator wraps each lazy entry, and the entry returns the
 * value on read and replaces it on write.
 */
package teldeza;

import java.util.Iterator;
import java.util.Map;

public class LazyField extends LazyFieldBase {

    public ProcessorApi getValue() {
        return getValue(null);
    }

    @Override
    public boolean equals(Object obj) {
        // equals compares the value with obj exactly as it is passed, so the value is fetched
        // before the comparison.
        return getValue().equals(obj);
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
    
    public static class LazyFieldEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        private LazyFieldEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override
        public K getKey() {
            return this.entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = this.entry.getValue();
            return field == null ? null : field.getValue();
        }

        @Override
        public Object setValue(Object value) {
            if (value instanceof ProcessorApi) {
                LazyFieldBase field = (LazyField) this.entry.getValue();
                ProcessorApi newValue = (ProcessorApi) value;
                ProcessorApi previousValue = field.value;
                // bytes is cleared so that only the new value is kept, and the old value is
                // returned, as Map.Entry.setValue requires.
                field.bytes = null;
                field.value = newValue;
                return previousValue;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }


    public static class LazyFieldIterator<K> implements Iterator {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public Object next() {
            Map.Entry next = this.iterator.next();
            // Only entries whose value is a LazyField are wrapped; every other entry passes
            // through unchanged.
            return next.getValue() instanceof LazyField ? new LazyFieldEntry(next) : next;
        }

        @Override
        public void remove() {
            this.iterator.remove();
        }
    }

}
