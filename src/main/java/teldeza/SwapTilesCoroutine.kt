/*
 * Launches a save of the given tile actions in viewModelScope on the save use case's dispatcher,
 * wrapped in execute(500L).
 */
package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun EditQuickTileViewModel.swapTiles(actions: List<QuickTileAction>) = basicViewModelScope.execute(500L) {
    viewModelScope.launch(
        saveQuickTileAction.get().dispatcher,
        block = SaveActionsBlock(this@swapTiles, actions, null),
    )
}
