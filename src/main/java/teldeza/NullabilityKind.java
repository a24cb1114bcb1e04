/*
 * Lists nullability states: nullable, not-null or forced flexible.
 */
package teldeza;

public enum NullabilityKind {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY;

    private NullabilityKind() {
    }
}
