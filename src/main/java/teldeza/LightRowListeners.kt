package teldeza

import androidx.lifecycle.lifecycleScope
import app.fenlalia.groupDetail.lights.GroupLightsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moving a light's slider shows the brightness it will get. */
class BrightnessProgressHandler(private val binding: LightItemBinding, private val adapter: LightItemAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (fromUser) binding.valueText.text = "${mapRange(progress, 1, 254, 1, 100)}%"
    }
}

/** Letting go of a light's slider sets the light's brightness. */
class BrightnessStopHandler(private val binding: LightItemBinding, private val adapter: LightItemAdapter) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        binding.viewModel?.let { adapter.onBrightnessChanged(progress, it) }
    }
}

/** Sets a light's brightness from its row. */
class LightLongClickListener(private val fragment: GroupLightsFragment) : (Int, LightItemModel) -> Unit {
    override fun invoke(progress: Int, light: LightItemModel) {
        fragment.lifecycleScope.launch(block = GroupLightsAdapterContinuation(fragment, progress, light))
    }
}

/** Switches the light of a row. */
class LightSelectionCoroutine(private val fragment: GroupLightsFragment, private val light: LightItemModel, continuation: Any?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.toggleLights(listOf(light.timestamp))
    }
}
