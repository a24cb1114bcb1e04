package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowExtensionsKt {

	public static final int ZERO;

	static {
		ZERO = 0;
	}

	public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow, Function1<? super T, ? extends Object> keySelector, Function2<Object, Object, Boolean> areEquivalent) {
		// Reuse the existing distinct flow when it was built with the same selector and comparison
		if (flow instanceof DistinctFlow) {
			DistinctFlow distinctFlow = (DistinctFlow) flow;
			// This is an identity comparison. Equal but distinct function objects still get a new
			// wrapper.
			if (distinctFlow.keySelector == keySelector && distinctFlow.areEquivalent == areEquivalent) {
				return (Flow<T>) flow;
			}
		}
		return (Flow<T>) new DistinctFlow(flow, keySelector, areEquivalent);
	}

}
