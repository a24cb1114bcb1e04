/*
 * Loads scenes for the fragment's view model by running LoadScenesBlock, with the scene ids as a
 * list, on the view model's IO dispatcher, suspending until it finishes.
 */
package teldeza

import app.fenlalia.ui_scenedetail.CreateSceneFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun loadScenes(fragment: CreateSceneFragment, sceneIds: LongArray) {
    val viewModel: CreateSceneViewModel = fragment.viewModel
    val list = sceneIds.toList()
    val context = viewModel.dispatchers.io
    @Suppress("UNCHECKED_CAST")
    val block = LoadScenesBlock(viewModel, list, null) as suspend CoroutineScope.() -> Unit
    withContext(context, block)
}
