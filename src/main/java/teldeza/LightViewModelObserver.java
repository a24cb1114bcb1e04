/*
 * One-argument function, built for a GroupLightsFragment, that takes a light item model and starts
 * a LightSelectionCoroutine for it in the fragment's lifecycle scope, so the work is cancelled
 * when that lifecycle ends. It returns Unit at once, without waiting for the coroutine.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenlalia.groupDetail.lights.GroupLightsFragment;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LightViewModelObserver extends Lambda<Unit> implements Function1<LightItemModel, Unit> {
    public final GroupLightsFragment fragment;

    public LightViewModelObserver(final GroupLightsFragment fragment) {
        // The 1 passed to Lambda is the function's arity, matching its single model parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final LightItemModel lightItemModel) {
        Intrinsics.checkNotNullParameter(lightItemModel, "lightViewModel");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LightSelectionCoroutine(this.fragment, lightItemModel, null));
        return Unit.INSTANCE;
    }
}
