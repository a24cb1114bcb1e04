/*
 * Create-scene click handler that asks the view model to save the scene.
 */
package teldeza

import app.fenlalia.ui_scenedetail.CreateSceneFragment

suspend fun CreateSceneFragment.createSceneClick() {
    viewModel.saveScene()
}
