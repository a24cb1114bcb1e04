/*
 * Completion node that hands the cancellation cause to a stored callback. Both p and P pass the
 * throwable straight to onCancelled, and p also returns Unit.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CancelHandler extends CompletionNode {
    public final Function1<Throwable, Unit> onCancelled;

    public CancelHandler(Function1<? super Throwable, Unit> function1) {
        this.onCancelled = (Function1<Throwable,Unit>)function1;
    }

    @Override
    public Object p(Object obj) {
        Throwable th = (Throwable) obj;
        onCancelled.p(th);
        return Unit.INSTANCE;
    }

    @Override
    public void P(Throwable th) {
        onCancelled.p(th);
    }
}
