/*
 * Kotlin-style function type of three arguments returning R.
 */
package teldeza;

import kotlin.jvm.internal.FunctionBase;

public interface TriFunction<P1, P2, P3, R> extends FunctionBase<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
