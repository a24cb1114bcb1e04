/*
 * Enum of three retention levels, with ordinals in the order RUNTIME, BINARY, SOURCE.
 */
package teldeza;

public enum CompilationRetention {
    RUNTIME,
    BINARY,
    SOURCE;

    CompilationRetention() {}
}
