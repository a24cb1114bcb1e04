/*
 * Pairs a name with a Position, which is returned as its config.
 */
package teldeza;

public interface NamedConfig {
    Position getConfig();

    String getName();
}
