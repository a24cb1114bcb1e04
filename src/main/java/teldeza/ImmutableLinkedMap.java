/*
 * Insertion-ordered map that rejects null keys and values and compares and hashes byte-array
 * values by content. It can be frozen through its mutable flag. The shared EMPTY instance is
 * frozen when the class loads, so clear, put, putAll and remove on it throw through checkMutable.
 * Other instances start out mutable. copy() returns a fresh mutable map, which is how a caller
 * gets an editable map from EMPTY.
 */
package teldeza;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
	public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap<>();
	/**
	 * Public and non-final, so any holder can freeze an instance. Only the four mutators
	 * overridden here consult it.
	 */
	public boolean mutable = true;

	static {
		EMPTY.mutable = false;
	}

	public ImmutableLinkedMap() {
	}

	public ImmutableLinkedMap(Map<K, V> map) {
		super(map);
	}

	// Byte arrays are hashed by content; every other value uses its own hashCode().
	public static int hashOf(Object value) {
		if (!(value instanceof byte[])) {
			// Numbered values are refused outright rather than hashed.
			if (value instanceof ProtoUtil.Numbered) {
				throw new UnsupportedOperationException();
			}

			return value.hashCode();
		}

		byte[] bytes = (byte[]) value;
		Charset charset = ProtoUtil.UTF_8;
		int length = bytes.length;
		// The hash is seeded with the length and bytes are signed; for example, {1, 2} gives 2,
		// then 2*31+1=63, then 63*31+2=1955.
		int hash = length;

		for (int index = 0; index < length + 0; ++index) {
			hash = hash * 31 + bytes[index];
		}

		// A zero result becomes 1, so an empty array hashes to 1.
		if (hash == 0) {
			hash = 1;
		}

		return hash;
	}

	// Rejects changes to the frozen shared empty instance.
	public final void checkMutable() {
		if (!this.mutable) {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void clear() {
		this.checkMutable();
		super.clear();
	}

	/**
	 * An empty map returns Collections.emptySet(), so equals and hashCode see no entries to
	 * iterate.
	 */
	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return this.isEmpty() ? Collections.emptySet() : super.entrySet();
	}

	@Override
	public boolean equals(Object other) {
		// Any Map of the same size that holds an equal value for each of this map's keys counts as
		// equal. Byte arrays are compared with Arrays.equals and everything else with this map's
		// value's equals.
		if (other instanceof Map) {
			Map map = (Map) other;
			boolean same;
			if (this == map) {
				same = true;
			} else if (this.size() != map.size()) {
				same = false;
			} else {
				same = true;
				for (Map.Entry<K, V> entry : this.entrySet()) {
					// containsKey is checked first because get() alone cannot tell a missing key
					// from a null value in the other map.
					if (!map.containsKey(entry.getKey())) {
						same = false;
						break;
					}

					Object value = entry.getValue();
					Object otherValue = map.get(entry.getKey());
					boolean equal = value instanceof byte[] && otherValue instanceof byte[]
							? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
					if (!equal) {
						same = false;
						break;
					}
				}
			}

			if (same) {
				return true;
			}
		}

		return false;
	}

	public ImmutableLinkedMap<K, V> copy() {
		// An empty source still gets a new map rather than EMPTY, so the result is mutable either
		// way.
		return this.isEmpty() ? new ImmutableLinkedMap<>() : new ImmutableLinkedMap<>(this);
	}

	@Override
	public int hashCode() {
		// Sums keyHash XOR valueHash over the entries, so order doesn't matter; one entry with key
		// hash 5 and value hash 3 adds 6.
		int result = 0;
		for (Map.Entry<K, V> entry : this.entrySet()) {
			int keyHash = hashOf(entry.getKey());
			result += hashOf(entry.getValue()) ^ keyHash;
		}

		return result;
	}

	@Override
	public V put(K key, V value) {
		this.checkMutable();
		Charset charset = ProtoUtil.UTF_8;
		// Nulls are rejected only after the mutability check, so a frozen map reports the freeze
		// first.
		Objects.requireNonNull(key);
		Objects.requireNonNull(value);
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		this.checkMutable();
		// Every key and value is checked before anything is copied, so a null aborts and leaves
		// the map unchanged.
		for (K key : map.keySet()) {
			Charset charset = ProtoUtil.UTF_8;
			Objects.requireNonNull(key);
			Objects.requireNonNull(map.get(key));
		}

		super.putAll(map);
	}

	@Override
	public V remove(Object key) {
		this.checkMutable();
		return super.remove(key);
	}
}
