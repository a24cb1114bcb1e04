/*
 * Function type with nine typed parameters and result R that declares no members of its own.
 */
package teldeza;

import kotlin.jvm.internal.FunctionBase;

public interface NineParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends FunctionBase<R> {
}
