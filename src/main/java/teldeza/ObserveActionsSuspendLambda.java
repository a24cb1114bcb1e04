/*
 * Coroutine body that takes a show-message scenes action and shows its message and type through
 * the fragment's flash bar messenger, on the binding's coordinator layout. create copies the
 * lambda with the emitted action stored in event, and invokeSuspend then does the work; invoke
 * performs the same steps directly without going through create. If the binding or its coordinator
 * is null, nothing is shown. If the messenger is unset, an uninitialized-property exception is
 * thrown.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.fenlalia.ui_scenes.ScenesFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "app.fenlalia.ui_scenes.ScenesFragment$observeActions$2", f = "ScenesFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveActionsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs; it must hold a ScenesAction.ShowMessage, or the
    // cast fails.
    public Object event;
    public final ScenesFragment fragment;

    public ObserveActionsSuspendLambda(ScenesFragment scenesFragment, Continuation<? super ObserveActionsSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = scenesFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per emission keeps each action separate from this template lambda.
        ObserveActionsSuspendLambda observeActionsSuspendLambda = new ObserveActionsSuspendLambda(this.fragment, (Continuation) continuation);
        observeActionsSuspendLambda.event = obj;
        return (Continuation<Unit>) (Continuation) observeActionsSuspendLambda;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Casts the argument directly and never touches event; a non-ShowMessage argument throws
        // ClassCastException.
        ScenesAction.ShowMessage action = (ScenesAction.ShowMessage) obj;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ScenesBinding viewBinding = (ScenesBinding) this.fragment.binding;
        if (viewBinding != null) {
            CoordinatorLayout coordinatorLayout = viewBinding.coordinator;
            if (coordinatorLayout != null) {
                FlashBarMessenger messenger = this.fragment.flashBarMessager;
                if (messenger != null) {
                    messenger.show(coordinatorLayout, action.message, action.messageType);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
                    throw null;
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before anything is shown.
        ResultKt.throwOnFailure(obj);
        ScenesAction.ShowMessage action = (ScenesAction.ShowMessage) this.event;
        ScenesBinding viewBinding = (ScenesBinding) this.fragment.binding;
        // A null binding or coordinator skips the message without error.
        if (viewBinding != null) {
            CoordinatorLayout coordinatorLayout = viewBinding.coordinator;
            if (coordinatorLayout != null) {
                FlashBarMessenger messenger = this.fragment.flashBarMessager;
                if (messenger != null) {
                    messenger.show(coordinatorLayout, action.message, action.messageType);
                } else {
                    // The messenger must be set before any action arrives. The call always throws,
                    // so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
