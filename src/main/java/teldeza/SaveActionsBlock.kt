package teldeza

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Renumbers a tile's actions in list order: the first runs on one press, the second on two, and so on. */
class SaveActionsBlock(
    private val viewModel: EditQuickTileViewModel,
    private val actions: List<QuickTileAction>,
    continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actions.forEachIndexed { index, action ->
            if (action.presses != index + 1) {
                viewModel.updateQuickTileActionPresses.get()(UpdateQuickTileActionPresses.Params(action, index + 1))
            }
        }
    }
}
