/*
 * A suspend lambda that reacts to each ApplySceneUseCase.Result by showing a flash bar with the
 * result's return code and scene name, anchored on the root view of the fragment's binding. create
 * makes a fresh copy bound to the same fragment and stores the emitted value in result, which
 * invokeSuspend then reads. invoke does the same work straight from its argument without making a
 * copy.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

import app.fenlalia.notification.NotificationScenesFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "app.fenlalia.notification.NotificationScenesFragment$observeActions$1", f = "NotificationScenesFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveActionsFlashBarCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted value, set by create and read by invokeSuspend.
    public Object result;
    public final NotificationScenesFragment fragment;

    public ObserveActionsFlashBarCollector(NotificationScenesFragment notificationScenesFragment, Continuation<? super ObserveActionsFlashBarCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = notificationScenesFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ObserveActionsFlashBarCollector observeActionsFlashBarCollector = new ObserveActionsFlashBarCollector(this.fragment, (Continuation) continuation);
        observeActionsFlashBarCollector.result = value;
        return (Continuation<Unit>) (Continuation) observeActionsFlashBarCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ApplySceneUseCase.Result result = (ApplySceneUseCase.Result) this.result;
        NotificationScenesFragment fragment = this.fragment;
        // flashBarMessager must be assigned before the first result arrives; otherwise
        // UninitializedPropertyAccessException is thrown.
        FlashBarMessenger flashBarMessager = fragment.flashBarMessager;
        if (flashBarMessager != null) {
            // The binding is cast to ChooseGroupsBinding, so the fragment's binding must be of
            // that type.
            View view = ((ChooseGroupsBinding) fragment.requireBinding()).root;
            Intrinsics.checkNotNullExpressionValue(view, "requireBinding().root");
            flashBarMessager.show(view, result.getReturnCode(), result.getSceneName());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
        throw null;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        ApplySceneUseCase.Result result = (ApplySceneUseCase.Result) value;
        Continuation completion = (Continuation) continuation;
        NotificationScenesFragment fragment = this.fragment;
        if (completion != null) {
            completion.getContext();
        }
        // invoke never suspends, so it completes with Unit at once instead of going through
        // invokeSuspend.
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        FlashBarMessenger flashBarMessager = fragment.flashBarMessager;
        if (flashBarMessager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flashBarMessager");
            throw null;
        }
        View view = ((ChooseGroupsBinding) fragment.requireBinding()).root;
        Intrinsics.checkNotNullExpressionValue(view, "requireBinding().root");
        flashBarMessager.show(view, result.getReturnCode(), result.getSceneName());
        return unit;
    }
}
