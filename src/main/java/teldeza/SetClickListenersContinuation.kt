/*
 * Suspending block that has the fragment's view model toggle every light in its allLights list,
 * passing only their ids.
 */
package teldeza

import app.fenlalia.ui_scenedetail.CreateSceneFragment
import kotlinx.coroutines.CoroutineScope

class SetClickListenersContinuation(val fragment: CreateSceneFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val light = fragment.viewModel.allLights
        fragment.viewModel.toggleLights(light.map(Light::id))
    }
}
