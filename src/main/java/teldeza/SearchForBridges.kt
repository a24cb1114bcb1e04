/*
 * Sets searchState to Searching, then runs syncBridges in the view model's scope context.
 */
package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

suspend fun BridgesViewModel.searchForBridges() {
    withContext(viewModelScope.coroutineContext) {
        searchState.value = BridgesViewModel.SearchState.Searching
        syncBridges(BridgeSearchUseCase.Params(true, 0, 2))
    }
}
