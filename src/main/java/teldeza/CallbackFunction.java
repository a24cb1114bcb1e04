/*
 * Adapts a no-argument callback to a one-argument function. invoke throws on a null argument,
 * otherwise ignores the argument and returns whatever the wrapped callback returns.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackFunction extends Lambda implements Function1 {

	public final Function0 callback;

	public CallbackFunction(Function0 function0) {
		super(1);
		this.callback = function0;
	}

	@Override
	public final Object invoke(Object it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return this.callback.invoke();
	}

}
