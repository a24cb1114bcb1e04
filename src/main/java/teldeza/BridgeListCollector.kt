package teldeza

import kotlinx.coroutines.flow.FlowCollector

class BridgeListCollector(
    val viewModel: BridgesViewModel
) : FlowCollector<List<BridgeWithAuth>> {

    override suspend fun emit(value: List<BridgeWithAuth>) {
        // An empty list sets hasBridges to false and bridges to an empty list.
        viewModel.hasBridges.value = value.isNotEmpty()

        viewModel.bridges.value = value.map {
            val ce = viewModel.connectionManager.getEntry(it.bridge.key)

            BridgeItem(
                it.bridge.key,
                it.bridge.hueId,
                !it.bridgeAuth?.username.isNullOrBlank(),
                it.bridge.ip,
                it.bridge.name,
                it.bridge.mac,
                it.bridge.modelVersion,
                ce
            )
        }
    }
}
