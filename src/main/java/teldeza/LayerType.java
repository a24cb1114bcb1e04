/*
 * Lists three layer modes: AUTOMATIC, HARDWARE and SOFTWARE.
 */
package teldeza;

public enum LayerType {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
