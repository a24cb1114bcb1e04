/*
 * One-argument callback that takes an IP string and launches a coroutine in the fragment's
 * lifecycle scope. The coroutine runs TryConnectToBridgeContinuation with the fragment's view
 * model and that IP. invoke returns Unit at once, without waiting for the coroutine to finish.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.jalbenix.fenlalia.home.bridges.BridgesFragment;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts adding a bridge for the entered IP address in the fragment's lifecycle scope.
 */
public final class BridgeIpSubmitAction extends Lambda implements Function1 {
    public final BridgesFragment fragment;

    public BridgeIpSubmitAction(BridgesFragment bridgesFragment) {
        super(1);
        this.fragment = bridgesFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String ip = (String) obj;
        // A null ip throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(ip, "ip");
        // The view model is read when the coroutine body runs, not when invoke is called; the
        // coroutine is cancelled along with the lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                (scope, continuation) -> new TryConnectToBridgeContinuation(fragment.getViewModel(), ip).invoke(continuation));
        return Unit.INSTANCE;
    }
}
