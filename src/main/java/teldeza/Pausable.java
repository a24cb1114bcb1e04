/*
 * Two-call contract for components that can be paused and resumed.
 */
package teldeza;

public interface Pausable {
    void pause();

    void resume();
}
