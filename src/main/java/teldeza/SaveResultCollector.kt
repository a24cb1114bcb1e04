/*
 * Maps a save result code onto the view model's save state. On SUCCESS it runs the action manager
 * before setting Saved, and any other code sets Error.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class SaveResultCollector(private val viewModel: EditGroupViewModel) :
    FlowCollector<Pair<*, ReturnCode>> {
    override suspend fun emit(value: Pair<*, ReturnCode>) {
        when (value.second) {
            ReturnCode.SUCCESS -> {
                viewModel.actionManager.execute()
                viewModel.saveState.value = EditGroupViewModel.EditState.Saved
            }
            else -> {
                viewModel.saveState.value = EditGroupViewModel.EditState.Error
            }
        }
    }
}
