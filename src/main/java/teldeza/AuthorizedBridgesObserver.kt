/*
 * Turns each emission of authorized bridges into the edit screen's bridge state. It builds a
 * spinner entry for every bridge and collects the ids of bridges whose API version is 1.30 or
 * later. It records whether any such bridge exists and picks a starting selection. For a zone,
 * that start is the first qualifying bridge; otherwise it is the first bridge of all.
 */
package teldeza

import app.fenlalia.R
import app.fenlalia.hueApi.domain.entities.Version
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedBridgesObserver(private val viewModel: EditGroupViewModel) :
    FlowCollector<List<BridgeWithAuth>> {
    override suspend fun emit(value: List<BridgeWithAuth>) {
        val zones = value.map { it.bridge }

        val stateContainers = value.map {
            SpinnerItem(
                it.bridge.id,
                it.bridge.name ?: "",
                if (it.bridge.modelVersion == "BSB001")
                    R.drawable.devicesbridgesv1
                else
                    R.drawable.devicesbridgesv2
            )
        }

        viewModel.bridges.value = stateContainers

        val validGroups = value.filter {
            val stateGroups = it.bridge.apiVersion
            // A bridge that reports no API version is left out.
            stateGroups != null && Version(stateGroups) >= Version("1.30")
        }

        val zoneIds = validGroups.map { it.bridge.id }

        viewModel.hasSelection.value = zoneIds.isNotEmpty()
        viewModel.selectedLightIds.value = zoneIds

        val tempGroup = viewModel.group.value
        val initialSelection =
            if (tempGroup?.groupType == ResourceType.ZONE) {
                value.firstOrNull {
                    zoneIds.contains(it.bridge.id)
                }
            } else {
                value.firstOrNull()
            }

        // An empty list, or a zone with no qualifying bridge, leaves selectedLightId as it was.
        if (initialSelection != null) {
            viewModel.selectedLightId.value = initialSelection.bridge.id
        }
    }
}
