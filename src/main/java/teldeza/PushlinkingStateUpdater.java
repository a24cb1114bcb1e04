/*
 * Collector that, for each emitted value, copies each cached connection's state onto the bridge
 * list item with the same id. It also ends a pushlinking search once no connection reports
 * PUSH_LINKING.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PushlinkingStateUpdater implements FlowCollector {

    public final BridgesViewModel viewModel;

    public PushlinkingStateUpdater(BridgesViewModel bridgesViewModel) {
        this.viewModel = bridgesViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        BridgeListItem matchingItem;
        Pair pair = (Pair) obj;
        // Cache keys are bridge ids and values are repositories; an empty cache leaves both the
        // items and the search state untouched.
        for (Map.Entry next : this.viewModel.getConnectionManager().getCache().entrySet()) {
            long longValue = ((Number) next.getKey()).longValue();
            ConnectionState2 connectionState = (ConnectionState2) ((HueRepository) next.getValue()).getState();
            List list = (List) this.viewModel.getBridges().getValue();
            matchingItem = null;
            if (list != null) {
                // Linear search of the current bridge list; the first item with the id wins, and a
                // null list means no match.
                for (Object item : list) {
                    if (((BridgeListItem) item).id == longValue) {
                        matchingItem = (BridgeListItem) item;
                        break;
                    }
                }
            }
            if (matchingItem != null) {
                Checks.checkNotNullParameter(connectionState, "value");
                // Identity comparison; property 7 is notified only on an actual change, so an
                // unchanged state triggers no update.
                if (connectionState != matchingItem.connectionState) {
                    matchingItem.connectionState = connectionState;
                    matchingItem.notifyPropertyChanged(7);
                }
            }
            // Leave the pushlinking search once no bridge is waiting for the link button anymore
            if (this.viewModel.getSearchState().getValue() == BridgesViewModel.SearchState.Pushlinking) {
                List<ConnectionState2> states = this.viewModel.getConnectionManager().getAllEntries();
                boolean pushLinking = false;
                if (!states.isEmpty()) {
                    Iterator<ConnectionState2> it = states.iterator();
                    while (it.hasNext()) {
                        if (it.next() == ConnectionState2.PUSH_LINKING) {
                            pushLinking = true;
                            break;
                        }
                    }
                }
                if (!pushLinking) {
                    BridgesViewModel bridgesViewModel = this.viewModel;
                    bridgesViewModel.getSearchState().setValue(BridgesViewModel.SearchState.Idle);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
