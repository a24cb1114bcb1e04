package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

public interface HueRepository extends BridgeConfig {

    ConnectionState2 getState();

    void setStateValue(ConnectionState2 connectionState);

    /**
     * sync and refresh are suspending calls. The Continuation carries the caller's coroutine, and
     * the Object return follows the Kotlin suspend convention.
     */
    Object sync(HueConnectionTriggers.Triggers triggers, Continuation<? super Unit> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    void updateSettings(boolean flag, String firstValue, String secondValue, String thirdValue);

    HueSession getSession();

    String getIdentifier();

    StateFlow<ConnectionState2> stateFlow();

    boolean setActive(boolean aBool);

    HueSettings getSettings();

    HueCache getCache();
}
