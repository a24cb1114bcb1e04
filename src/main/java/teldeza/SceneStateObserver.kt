/*
 * Saves the fragment's scene through its view model when run.
 */
package teldeza

import app.fenlalia.ui_scenedetail.CreateSceneFragment

class SceneStateObserver(
    private val fragment: CreateSceneFragment,
) {
    suspend fun run() {
        fragment.viewModel.saveScene()
    }
}
