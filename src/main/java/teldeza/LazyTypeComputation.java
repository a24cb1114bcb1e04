/*
 * Zero-argument Kotlin function that, when invoked, resolves a type from the stored resolver
 * context and the binding contract's declared type through CoroutineUtils.resolveType.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyTypeComputation extends Lambda implements Function0 {
	public final ResolverContext descriptor;
	public final LightItemBindingContract moduleContext;

	@Override
	public Object invoke() {
		// Nothing is cached, so each invoke repeats the resolution.
		return CoroutineUtils.resolveType(this.descriptor, this.moduleContext.getDeclaredType());
	}

	public LazyTypeComputation(ResolverContext descriptor, LightItemBindingContract moduleContext) {
		super(0);
		this.descriptor = descriptor;
		this.moduleContext = moduleContext;
	}
}
