/*
 * Connects each listed bridge in turn by running the intro view model's connect use case with that
 * bridge's id.
 */
package teldeza

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

private suspend fun connectBridgesCoroutine(
    bridges: List<BridgeListItem>?,
    introViewModel: IntroViewModel
) {
    // A null list does nothing; otherwise calls are made in list order.
    bridges?.asFlow()?.collect { item ->
        SaveUseCase.executeUseCase(
            useCase = introViewModel.connectToBridge,
            params = LocalBridgeConnector.Params(item.id, true, 0, 4)
        )
    }
}
