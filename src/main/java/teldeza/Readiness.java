/*
 * Reports through isReady whether the implementer is ready.
 */
package teldeza;

public interface Readiness {
    boolean isReady();
}
