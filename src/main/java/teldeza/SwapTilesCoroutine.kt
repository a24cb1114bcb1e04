package teldeza

/**
 * The save is launched in the view model's scope on the save action's dispatcher.
 */
private suspend fun EditQuickTileViewModel.swapTiles(actions: List<QuickTileAction>) = basicViewModelScope.execute(500L) {
    Coroutines.launch(
        AndroidCompat.getViewModelScope(this@swapTiles),
        saveQuickTileAction.get().dispatcher,
        null,
        SaveActionsBlock(this@swapTiles, actions, null),
        2,
        null,
    )
}
