/*
 * Coroutine context key for a subtype E of element B. It keeps a function that casts a context
 * element to E, along with the top base key it derives from.
 */
package teldeza;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafeCastKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
  public final Function1<CoroutineContext.Element, E> safeCast;
  public final CoroutineContext.Key<?> baseKey;

  public SafeCastKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    // The cast only widens the function's declared parameter type; no element is checked at this
    // point.
    this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
    // a key built on another safe-cast key shares that key's base key
    this.baseKey = baseKey instanceof SafeCastKey ? ((SafeCastKey) baseKey).baseKey : baseKey;
  }
}
