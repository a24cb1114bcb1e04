/*
 * Wraps a cancellation callback as a job node and passes the cause to the callback. This happens
 * both when cancellation is signalled and when the node is invoked as a one-argument function.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeOnCancel extends AbstractJobBase {
    public final Function1<Throwable, Unit> onCancelAction;

    public InvokeOnCancel(Function1<? super Throwable, Unit> onCancelAction) {
        this.onCancelAction = (Function1)onCancelAction;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.onCancelAction.invoke(cause);
    }

    @Override
    public Object invoke(Object value) {
        Throwable cause = (Throwable)value;
        this.onCancelAction.invoke(cause);
        // The node is used as a Kotlin function, so it returns Unit after running the callback.
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // The debug text shows the callback's simple class name and this node's hex address.
        return new StringBuilder().append("InvokeOnCancel[").append(Coroutines.classSimpleName(this.onCancelAction)).append('@').append(Coroutines.hexAddress(this)).append(']').toString();
    }
}
