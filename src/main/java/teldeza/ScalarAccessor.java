/*
 * Five getters returning a value as int, double, boolean, String or long.
 */
package teldeza;

/**
 * Accessor for scalar values.
 */
public interface ScalarAccessor {

    int getIntValue();

    double getDoubleValue();

    boolean getBooleanValue();

    String getStringValue();

    long getLongValue();
}
