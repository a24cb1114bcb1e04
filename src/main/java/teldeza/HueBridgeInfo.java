package teldeza;

/**
 * A stored element that the bridge knows under its own id.
 */
public interface HueBridgeInfo {
    String getHueId();
}
