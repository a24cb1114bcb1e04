/*
 * Bridge exception for a throttled fetch, built with either a default or a custom message.
 */
package teldeza;

public class ThrottledException extends BridgeException {

    public ThrottledException(long time) {
        super("Fetch was throttled.");
    }

    public ThrottledException(String s, long time) {
        super(s);
    }
}
