/*
 * Applies a scene chosen in the scenes screen, running ApplySceneContinuation with the item's row
 * id and name on the apply-scene dispatcher.
 */
package teldeza

import app.fenlalia.ui_scenes.ScenesFragment
import kotlinx.coroutines.withContext

class ScenesUpdateCoroutine(
    private val fragment: ScenesFragment,
    private val sceneItem: SceneThumbnailItem
) {
    suspend fun update() {
        val viewModel = fragment.viewModel
        withContext(viewModel.applyScene.dispatcher) {
            ApplySceneContinuation(viewModel, sceneItem.rowId, sceneItem.sceneName).run()
        }
    }
}
