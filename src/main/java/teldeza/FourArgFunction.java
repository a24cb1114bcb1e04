package teldeza;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that accepts four arguments.
 *
 * @param <P1> the type of the first argument to the function
 * @param <P2> the type of the second argument to the function
 * @param <P3> the type of the third argument to the function
 * @param <P4> the type of the fourth argument to the function
 * @param <R>  the type of the return value from the function
 */
public interface FourArgFunction<P1, P2, P3, P4, R> extends FunctionBase<R> {
}
