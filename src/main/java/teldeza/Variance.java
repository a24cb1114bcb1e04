/*
 * The three kinds of variance: invariant, in and out, with no other state.
 */
package teldeza;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private Variance() {
    }
}
