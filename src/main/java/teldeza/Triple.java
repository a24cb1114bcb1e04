package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * Represents a triad of values.
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Triple exhibits value semantics, i.e. two triples are equal if all three of their components are equal.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 * @param <C> type of the third value.
 */
public final class Triple<A, B, C> implements Serializable {

    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns string representation of the {@link Triple} including its first, second and third values.
     */
    @Override
    public String toString() {
        // Produces "(first, second, third)", with null components printed as null.
        return DataBindingStrings.newBuilder('(').append(first).append(", ").append(second).append(", ").append(third).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal; otherwise every component must match, with nulls compared
        // safely.
        if (this != o) {
            if (o instanceof Triple) {
                Triple other = (Triple) o;
                if (Intrinsics.areEqual(first, other.first) && Intrinsics.areEqual(second, other.second) && Intrinsics.areEqual(third, other.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // Null components hash as 0. Example: component hashes 1, 2 and 3 give ((1*31 + 2)*31) + 3
        // = 1026.
        int result = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        result = (result + (second != null ? second.hashCode() : 0)) * 31;
        C third = this.third;
        return result + (third != null ? third.hashCode() : 0);
    }
}
