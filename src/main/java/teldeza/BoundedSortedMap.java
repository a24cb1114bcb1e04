package teldeza;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * SortedMap implementation for small maps with bounded number of entries.
 */
public class BoundedSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

  /**
   * Whether this map has been made immutable; modifications throw once it is set.
   */
  public boolean immutable;

  /**
   * The entries held in the array part of this map, sorted by key.
   */
  public List<SortedMapEntry> entries;

  /**
   * Initial value of the hash code sum.
   */
  public static final int INITIAL_COUNT =
  0;

  /**
   * The maximum number of entries held in the array part of this map.
   */
  public final int maxArraySize;

  /**
   * The entries that don't fit in the array part, sorted by key.
   */
  public Map<K, V> overflow;

  /**
   * Descending view of the overflow entries.
   */
  public Map<K, V> overflowDescending;

  /**
   * Starts with shared empty collections that are swapped for real ones on the first write;
   * rootBlock caps the array part.
   */
  public BoundedSortedMap(int rootBlock) {
    this.maxArraySize = rootBlock;
    this.entries = Collections.emptyList();
    this.overflow = Collections.emptyMap();
    this.overflowDescending = Collections.emptyMap();
  }

  /**
   * Only the overflow maps are wrapped here; the array part is protected by checkMutable in every
   * write method. Calling this a second time does nothing.
   */
  public void makeImmutable() {
    if (!immutable) {
      overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
      overflowDescending = (Map<K, V>) (overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowDescending));
      immutable = true;
    }
  }

  public final int listSize() {
    return entries.size();
  }

  public final Entry<K, V> getEntryAt(final int idx) {
    return entries.get(idx);
  }

  @Override
  public final void clear() {
    checkMutable();
    if (!entries.isEmpty()) entries.clear();
    if (!overflow.isEmpty()) overflow.clear();
  }

  @Override
  public final boolean containsKey(final Object key) {
    @SuppressWarnings("unchecked") K k = (K) key;
    int keyidx = binarySearch(k);
    if (keyidx >= 0) return true;
    if (overflow.containsKey(key)) return true;
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final V put(K key, V value) {
    checkMutable();
    final int keyidx = binarySearch(key);
    if (keyidx >= 0) {
      final SortedMapEntry idx = entries.get(keyidx);
      // The entry's own map must also be mutable before its value can be replaced.
      idx.owner.checkMutable();
      final V prev = (V) idx.value;
      idx.value = value;
      return prev;
    } else {
      checkMutable();

      // The shared empty list can't be added to, so an ArrayList sized to the cap replaces it
      // before the first insert.
      if (entries.isEmpty() && !(entries instanceof ArrayList)) entries = new ArrayList<>(maxArraySize);

      // insertion point
      int keyidx2 = -(keyidx + 1);

      // An insertion point at or past the cap means the key sorts after every array entry.
      // Example: cap 4 with keys a..d, inserting e gives -5, so the insertion point is 4 and e
      // goes to overflow.
      if (keyidx2 >= maxArraySize) return overflowMap().put(key, value);

      // A full array moves its largest entry to overflow before inserting, so every array key
      // stays below every overflow key.
      if (entries.size() == maxArraySize) {
        final SortedMapEntry last = entries.remove(maxArraySize - 1);
        ((SortedMap) overflowMap()).put(last.key, last.value);
      }

      entries.add(keyidx2, new SortedMapEntry(this, key, value));
      return null;
    }
  }

  /**
   * Lazily created entry set view of this map.
   */
  public volatile EntrySetView entrySetView;

  @SuppressWarnings("unchecked")
  @Override
  public final Set<Entry<K, V>> entrySet() {

    if (entrySetView == null) {
      entrySetView = new EntrySetView(this);
    }
    return (Set<Entry<K, V>>) (Set) entrySetView;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    // Other map types are compared entry by entry through AbstractMap.
    if (!(other instanceof BoundedSortedMap)) return super.equals(other);

    final BoundedSortedMap<K, V> that = (BoundedSortedMap<K, V>) other;
    final int size = size();
    if (size != that.size()) return false;

    final int listSize = listSize();
    // if both are identical in size in listSize, we can quickly compare the array.
    if (listSize == that.listSize()) {
      for (int i = 0; i < listSize; i++) {
        if (!getEntryAt(i).equals(that.getEntryAt(i))) return false;
      }

      // When the array holds every entry, nothing remains to compare.
      if (listSize != size) {
        // need to check overflow
        return overflow.equals(that.overflow);
      } else return true;
    } else {
      // The two maps split their entries at different points, so the array and overflow parts
      // can't be compared pairwise.
      return entrySet().equals(that.entrySet());
    }
  }

  /**
   * Remove the entry at the specified index, returning its value.
   *
   * @param index the index of the entry to obtain
   *
   * @return the entry's value
   */
  @SuppressWarnings("unchecked")
  public final V removeAt(final int index) {
    checkMutable();
    final V result = (V) entries.remove(index).value;

    // The smallest overflow entry refills the array, so overflow is used only while the array is
    // full.
    if (!overflow.isEmpty()) {
      final Iterator<Entry<K, V>> it = overflowMap().entrySet().iterator();
      final Entry<K, V> first = it.next();
      entries.add(new SortedMapEntry(this, first.getKey(), first.getValue()));
      it.remove();
    }

    return result;
  }

  /**
   * Returns the index of the given key in the ordered sorted set.
   *
   * @return the index of the element if found (>=0) else (-(insertion point) - 1) where the insertion point identifies the index where the given object is expected
   * to belong if it happens to be present.
   */
  @SuppressWarnings("unchecked")
  public final int binarySearch(final K key) {
    int head = 0;
    int tail = entries.size() - 1;

    // The last key is checked first so that ascending appends skip the search. Example: keys 1, 3,
    // 5 and key 7 give -(2 + 2) = -4, which is insertion point 3.
    if (tail >= 0) {
      int lastCompare = key.compareTo((K) entries.get(tail).key);
      if (lastCompare > 0) return -(tail + 2);
      else if (lastCompare == 0) return tail;
    }

    while (head <= tail) {
      int mid = (head + tail) / 2;
      int compare = key.compareTo((K) entries.get(mid).key);

      if (compare < 0) tail = mid - 1;
      else if (compare > 0) head = mid + 1;
      else return mid;
    }
    return -(head + 1);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final V get(Object key) {

    K k = (K) key;
    int keyidx = binarySearch(k);

    if (keyidx >= 0) return (V) entries.get(keyidx).value;
    else return overflow.get(key);
  }

  /**
   * Throws once makeImmutable has run; every mutating path calls this first.
   */
  public final void checkMutable() {
    if (immutable) throw new UnsupportedOperationException();
  }

  @Override
  public final int hashCode() {
    int size = 0, hashCode = INITIAL_COUNT, hcount;
    for (int listSize = listSize(); size < listSize; size++) {
      // A map's hash code is the sum of its entry hashes; skipping zero leaves the sum unchanged.
      if ((hcount = entries.get(size).hashCode()) != 0) {
        hashCode += hcount;
      }
    }
    if (overflow.size() > 0) hashCode += overflow.hashCode();
    return hashCode;
  }

  public final SortedMap<K, V> overflowMap() {
    checkMutable();
    // The TreeMap replaces the shared empty map on first use; the descending view is backed by the
    // same TreeMap.
    if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
      overflow = new TreeMap<>();
      overflowDescending = ((TreeMap<K, V>) overflow).descendingMap();
    }
    return (SortedMap<K, V>) overflow;
  }

  @Override
  public final V remove(Object key) {
    checkMutable();

    @SuppressWarnings("unchecked") K k = (K) key;
    final int keyidx = binarySearch(k);

    if (keyidx >= 0) return removeAt(keyidx);

    else {
      if (overflow.isEmpty()) return null;
      return overflow.remove(k);
    }
  }

  @Override
  public final int size() {
    return entries.size() + overflow.size();
  }
}
