/*
 * Enumerates three modes in ordinal order: SYNCHRONIZED, PUBLICATION, NONE.
 */
package teldeza;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
