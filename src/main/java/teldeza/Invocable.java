/*
 * Names a callable that takes any number of untyped arguments and returns an R.
 */
package teldeza;

public interface Invocable<R> {
    R invoke(Object... objArr);

    String getName();
}
