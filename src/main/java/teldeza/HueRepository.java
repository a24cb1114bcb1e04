/*
 * Bridge repository contract combining configuration with suspending connection calls. It exposes
 * connection state through a getter, a setter and a StateFlow, plus a settings update and a
 * session.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

public interface HueRepository extends BridgeConfig, SuspendBridgeConnection {

    ConnectionState2 getState();

    void setStateValue(ConnectionState2 connectionState);

    // sync and refresh are the suspending calls of SuspendBridgeConnection.

    void updateSettings(boolean flag, String firstValue, String secondValue, String thirdValue);

    GroupApi getSession();

    StateFlow<ConnectionState2> stateFlow();

    boolean setActive(boolean aBool);
}
