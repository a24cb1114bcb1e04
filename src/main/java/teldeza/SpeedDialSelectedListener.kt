package teldeza

import androidx.lifecycle.lifecycleScope
import app.fenlalia.R
import com.jalbenix.quicktiles.EditQuickTileFragment
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.launch

/** A speed-dial entry adds that action to the tile, run by one press more than the tile's last action. */
class SpeedDialSelectedListener(
    private val fragment: EditQuickTileFragment,
    private val binding: FormLayoutBinding
) : SpeedDialView.OnActionSelectedListener {
    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
        val type = when (actionItem.id) {
            R.id.action_toggle -> ActionType.TOGGLE
            R.id.action_pick_scene -> ActionType.SCENES
            R.id.action_pick_color -> ActionType.COLORS
            R.id.action_show_lights -> ActionType.LIGHTS
            else -> return false
        }
        val viewModel = fragment.viewModel
        fragment.lifecycleScope.launch {
            // The action points at the tile's row, so the tile is stored first.
            viewModel.save()?.join()
            val tile = viewModel.currentTile.value ?: return@launch
            val presses = (viewModel.tileServices.value?.size ?: 0) + 1
            viewModel.saveQuickTileAction.get()(SaveQuickTileAction.Params(tile.serviceId, type, presses))
            // The first action brings the tip on press counts, once per screen.
            if (presses == 1 && !fragment.flag) {
                fragment.flag = true
                showMessageIfNeededCoroutine(fragment)
            }
        }
        binding.speedDial.close()
        return true
    }
}
