/*
 * For each quick tile with its actions, builds a display item with the view model's factory and
 * service flag, maps every action through the view model's mapper, and emits the pair downstream.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class EditQuickTileMapCollector(
    private val downstream: FlowCollector<Pair<QuickTileItem, List<QuickTileActionItem>>>,
    private val viewModel: EditQuickTileViewModel
) : FlowCollector<QuickTileWithActions> {

    override suspend fun emit(value: QuickTileWithActions) {
        val quickTileItem = viewModel.quickTileFactory.create(
            value.quickTile,
            viewModel.serviceEnabled,
            true
        )

        // Actions are ordered by ascending presses; sortedBy is stable, so equal presses keep their
        // incoming order.
        val actionItems = value.actions.sortedBy { it.presses }.map {
            viewModel.quickTileActionMapper.map(quickTileAction = it)
        }.toList()
        val initialState = quickTileItem to actionItems

        // One pair is emitted for each incoming value, after all of its actions have been mapped.
        downstream.emit(initialState)
    }
}
