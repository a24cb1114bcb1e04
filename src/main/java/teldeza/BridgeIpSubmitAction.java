package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.jalbenix.fenlalia.home.bridges.BridgesFragment;
import kotlin.jvm.internal.Lambda;

/**
 * Starts adding a bridge for the entered IP address in the fragment's lifecycle scope.
 */
public final class BridgeIpSubmitAction extends Lambda implements Function1 {
    public final BridgesFragment fragment;

    public BridgeIpSubmitAction(BridgesFragment bridgesFragment) {
        super(1);
        this.fragment = bridgesFragment;
    }

    /**
     * The argument must be the entered IP as a String; any other type fails the cast.
     */
    @Override
    public Object p(Object obj) {
        String ip = (String) obj;
        Intrinsics.checkNotNullParameter(ip, "ip");
        Coroutines.q0(LifecycleOwnerKt.a(fragment), null, null, new AddBridgeCoroutine(fragment, ip, null), 3, null);
        // Returns as soon as the add is started; nothing here waits for it to finish.
        return Unit.INSTANCE;
    }
}
