/*
 * Flow collector for GroupDetailViewModel that reacts to pairs whose first element is a long id:
 * when that id matches the createdTime of the group now shown, the group and each of its lights
 * are switched to that id's connection state.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import java.util.Iterator;

public final class SceneEventCollector implements FlowCollector {
    public final GroupDetailViewModel viewModel;

    public SceneEventCollector(GroupDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Pair pair = (Pair) obj;
        // A null pair, a missing group state or a non-matching id all pass through without any
        // change; emit returns Unit in every case.
        if (pair != null) {
            GroupDetailViewModel groupDetailViewModel = this.viewModel;
            long longValue = ((Number) pair.first).longValue();
            LightGroup value = groupDetailViewModel.groupDetailState.getValue();
            if (value != null && value.createdTime == longValue) {
                boolean isConnected = groupDetailViewModel.connectionManager.isConnected(longValue);
                value.state.setOn(isConnected);
                Iterator<LightItemModel> it = value.lights.iterator();
                while (it.hasNext()) {
                    it.next().setOn(isConnected);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
