/*
 * Holds a list of key items with a separator, weight, key string and label. Its hash mixes the
 * separator, the label and the key through computeHash.
 */
package teldeza;

import java.util.List;

public class CompositeKey {
	public final List<KeyItem> items;
	public final char separator;
	public final double weight;
	public final String key;
	public final String label;

	// The third argument is accepted but not stored.
	public CompositeKey(List<KeyItem> items, char separator, double unusedWeight, double weight, String key, String label) {
		this.items = items;
		this.separator = separator;
		this.weight = weight;
		this.key = key;
		this.label = label;
	}

	public static int computeHash(char separator, String first, String second) {
		// The separator's char code times 31 seeds the mix with the first string; for example, ','
		// (code 44) gives 1364.
		int partial = OutlineHelpers.addHashAndMultiply(first, (separator + 0) * 31, 31);
		return second.hashCode() + partial;
	}

	@Override
	public int hashCode() {
		// The label goes in as the first string and the key as the second, so swapping the two
		// values changes the hash.
		return computeHash(this.separator, this.label, this.key);
	}
}
