/*
 * Coroutine block that takes one ApplySceneUseCase.Result and shows its return code and scene name
 * through the ScenesFragment's FlashBarMessenger on the binding's coordinator layout root. create
 * stores the incoming value in result and invokeSuspend reads it back, while n performs the same
 * display directly from its arguments. When the binding or its root view is null, nothing is
 * shown.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.fenlalia.ui_scenes.ScenesFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "app.fenlalia.ui_scenes.ScenesFragment$observeActions$1", f = "ScenesFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveActionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before the block runs; invokeSuspend casts it to ApplySceneUseCase.Result.
    public Object result;

    public final ScenesFragment fragment;

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        ApplySceneUseCase.Result result = (ApplySceneUseCase.Result) this.result;
        ScenesFragmentBinding binding = (ScenesFragmentBinding) this.fragment.binding;
        // A null binding or root layout means the fragment has no view at that moment, so the
        // result is dropped rather than shown.
        if (!(binding == null || binding.coordinatorLayoutRoot == null)) {
            FlashBarMessenger flashBarMessenger = this.fragment.flashBarMessager;
            if (flashBarMessenger != null) {
                CoordinatorLayout coordinatorLayout = binding.coordinatorLayoutRoot;
                flashBarMessenger.show(coordinatorLayout, result.returnCode, result.sceneName);
            } else {
                // flashBarMessager must be assigned before any result arrives while the view
                // exists; otherwise this throws the uninitialized property error.
                Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object it, Continuation<?> continuation) {
        // Each value gets its own instance bound to the same fragment, so the stored result of one
        // run cannot carry over into another.
        ObserveActionsContinuation
                observeActionsContinuation = new ObserveActionsContinuation(this.fragment, (Continuation) continuation);
        observeActionsContinuation.result = it;
        return (Continuation<Unit>) (Continuation) observeActionsContinuation;
    }

    @Override
    public Object n(Object o, Object o1) {
        ApplySceneUseCase.Result result = (ApplySceneUseCase.Result) o;
        Continuation continuation = (Continuation) o1;
        ScenesFragment fragment = this.fragment;
        if (continuation != null) {
            continuation.e();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ScenesFragmentBinding binding = (ScenesFragmentBinding) fragment.binding;
        if (binding != null) {
            CoordinatorLayout coordinatorLayout = binding.coordinatorLayoutRoot;
            if (coordinatorLayout != null) {
                FlashBarMessenger flashBarMessenger = fragment.flashBarMessager;
                if (flashBarMessenger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
                    throw null;
                }
                flashBarMessenger.show(coordinatorLayout, result.returnCode, result.sceneName);
            }
        }
        return unit;
    }

    public ObserveActionsContinuation(ScenesFragment scenesFragment, Continuation<? super ObserveActionsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = scenesFragment;
    }
}
