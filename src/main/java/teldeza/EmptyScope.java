/*
 * Single shared ObjectScope instance that adds nothing of its own.
 */
package teldeza;

public final class EmptyScope extends ObjectScope {
    public static final EmptyScope INSTANCE = new EmptyScope();
}
