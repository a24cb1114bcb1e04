/*
 * Function-marker result type that also reports its size.
 */
package teldeza;

public interface SizedResult<R> extends FunctionMarker<R> {
	int size();
}
