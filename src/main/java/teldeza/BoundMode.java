/*
 * Three bound modes: inflexible, or flexible at the upper or the lower bound.
 */
package teldeza;

public enum BoundMode {
    INFLEXIBLE,

    FLEXIBLE_UPPER_BOUND,

    FLEXIBLE_LOWER_BOUND;
}
