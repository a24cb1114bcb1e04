/*
 * Base for continuations with restricted suspension. The constructor rejects any completion whose
 * context is not EmptyContext.INSTANCE, and getContext always reports that empty context.
 */
package teldeza;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
	public RestrictedContinuationImpl(Continuation<Object> completion) {
		super(completion);
		// A null completion is accepted without any check.
		if (completion != null) {
			CoroutineContext context = completion.getContext();
			boolean isEmptyContext;
			// The context is compared by identity, not by equals.
			if (context == EmptyContext.INSTANCE) {
				isEmptyContext = true;
			} else {
				isEmptyContext = false;
			}

			if (!isEmptyContext) {
				throw new IllegalArgumentException(("Coroutines with restricted suspension must have EmptyCoroutineContext").toString());
			}
		}
	}

	@Override
	public CoroutineContext getContext() {
		return EmptyContext.INSTANCE;
	}
}
