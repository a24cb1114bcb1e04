package teldeza;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

/**
 * Coroutine that owns a channel and closes it when the coroutine completes or is cancelled.
 */
public class ChannelActor<E> extends ChannelScopeBase implements ChannelProducer<E> {

    public ChannelActor(CoroutineContext coroutineContext, ChannelConfig<E> config) {
        super(coroutineContext, config, true, true);
    }

    @Override
    public boolean b() {
        return super.b();
    }

    // Closes the channel with the cause; if that did not take it and nothing else handled it, it is reported.
    @Override
    public void t0(Throwable cause, boolean closedForSend) {
        if (!q.f(cause) && !closedForSend)
            Coroutines.e0(this.b, cause);
    }

    /**
     * Normal completion path; the result must be Unit, or the cast fails.
     */
    @Override
    public void u0(Object result) {
        Unit unit = (Unit) result;
        Coroutines.B(q, null, 1, null);
    }

    /**
     * The actor itself serves as the send side.
     */
    @Override
    public SendTarget F() {
        return (this);
    }
}
