/*
 * Declares one method that takes a SelfBounded config with any type argument.
 */
package teldeza;

public interface Configurable {
    void configure(SelfBounded<?> config);
}
