/*
 * Turns each emitted list of bridges with their auth records into list items on the view model,
 * and flags whether the list is non-empty.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class BridgeListCollector(
    val viewModel: BridgesViewModel
) : FlowCollector<List<BridgeWithAuth>> {

    override suspend fun emit(value: List<BridgeWithAuth>) {
        viewModel.hasBridges.value = value.isNotEmpty()

        viewModel.bridges.value = value.map {
            val ce = viewModel.connectionManager.getEntry(it.bridge.id)

            // An item counts as authorized only when its auth key is present and not blank; a
            // missing auth record gives false.
            BridgeListItem(
                it.bridge.id,
                it.bridge.hueId,
                !it.bridgeAuth?.key.isNullOrBlank(),
                it.bridge.name,
                it.bridge.ip,
                it.bridge.mac,
                it.bridge.modelVersion,
                ce
            )
        }
    }
}
