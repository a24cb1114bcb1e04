package teldeza

import kotlinx.coroutines.flow.FlowCollector

class EditQuickTileMapCollector(
    private val downstream: FlowCollector<Pair<QuickTileItem, List<ActionItem>>>,
    private val viewModel: EditQuickTileViewModel
) : FlowCollector<QuickTileWithActions> {

    override suspend fun emit(value: QuickTileWithActions) {
        val quickTileItem = viewModel.quickTileFactory.create(
            quickTile = value.quickTile,
            serviceEnabled = viewModel.serviceEnabled,
            hiddenInfo = true
        )

        // Actions are ordered by ascending serial; sortedBy is stable, so equal serials keep their
        // incoming order.
        val actionItems = value.actions.sortedBy { it.serial }.map {
            viewModel.quickTileActionMapper.map(quickTileAction = it)
        }.toList()
        val initialState = quickTileItem to actionItems

        downstream.emit(initialState)
    }
}
