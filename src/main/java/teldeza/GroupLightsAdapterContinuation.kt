/*
 * Suspending block that asks the fragment's view model to change brightness for one light, passing
 * its timestamp in a single-element list.
 */
package teldeza

import app.fenlalia.groupDetail.lights.GroupLightsFragment
import kotlinx.coroutines.CoroutineScope

class GroupLightsAdapterContinuation(val fragment: GroupLightsFragment, val stateId: Int, val light: LightItemModel) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.viewModel.changeBrightness(stateId, arrayListOf(light.timestamp), true)
    }

}
