package teldeza

import kotlinx.coroutines.flow.FlowCollector

/** A change of a bridge's connection refreshes whether the rooms of that bridge can be used. */
class DebouncedRefreshCollector(private val viewModel: GroupsViewModel) : FlowCollector<Pair<Long, ConnectionState2>> {
    override suspend fun emit(value: Pair<Long, ConnectionState2>) {
        val (bridgeId, state) = value
        viewModel.groups.value?.filter { it.bridgeId == bridgeId }?.forEach {
            it.state.setOn(state.isConnected(false))
        }
    }
}
