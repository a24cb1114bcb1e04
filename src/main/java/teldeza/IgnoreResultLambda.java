/*
 * Shared one-argument Kotlin function that checks its argument is a non-null LightItemModel and
 * returns Unit.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultLambda extends Lambda implements Function1 {
	public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda();

	@Override
	public Object invoke(Object item) {
		// Any other argument type fails at the cast before the null check runs.
		Intrinsics.checkNotNullParameter((LightItemModel) item, "it");
		return Unit.INSTANCE;
	}

	public IgnoreResultLambda() {
		super(1);
	}
}
