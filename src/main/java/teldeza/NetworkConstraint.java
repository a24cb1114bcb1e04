package teldeza;

/**
 * Network requirement of a constraint.
 */
public enum NetworkConstraint {

    /**
     * Network is not required for constraint to be met.
     */
    NOT_REQUIRED,

    /**
     * Any working network connection is required for constraint to be met.
     */
    CONNECTED,

    /**
     * A connection to a network which isn't metered is required for constraint to be met.
     */
    UNMETERED,

    /**
     * A connection to a network which isn't roaming is required for constraint to be met.
     */
    NOT_ROAMING,

    /**
     * A connection to a network which is metered is required for constraint to be met.
     */
    METERED
}
