/*
 * An integer range with step one in which every empty span equals every other empty span.
 */
package teldeza;

import kotlin.ranges.IntProgression;

public final class IntSpan extends IntProgression {
    public static final IntSpan NULL_RANGE = null;
    
    /**
     * The start is above the end, so isEmpty is true; EMPTY therefore equals any other empty
     * IntSpan, such as IntSpan(5, 2).
     */
    public static final IntSpan EMPTY = new IntSpan(1, 0);

    public IntSpan(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntSpan) {
            // When both spans are empty the bound check is skipped and they compare equal;
            // otherwise first and last must both match, so 1..3 differs from 1..4.
            if (!isEmpty() || !((IntSpan) other).isEmpty()) {
                int first = this.first;
                IntProgression otherRange = (IntSpan)other;
                if (first != otherRange.first || last != otherRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // All empty spans hash to -1, which agrees with equals; the span 2..5 hashes to 2*31 + 5 =
        // 67.
        return isEmpty() ? -1 : this.first * 31 + last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(last);
        return sb.toString();
    }

}
