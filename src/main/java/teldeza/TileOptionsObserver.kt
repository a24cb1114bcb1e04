/*
 * Fills the target spinner from each new list of room options, preselects the tile's current
 * target and passes later choices to the view model.
 */
package teldeza

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.fenlalia.R
import com.jalbenix.quicktiles.EditQuickTileFragment

/** The rooms a tile can control, in the target spinner; choosing one points the tile at it. */
class TileOptionsObserver(private val fragment: EditQuickTileFragment) : androidx.lifecycle.Observer<List<SpinnerItem>> {
    override fun onChanged(options: List<SpinnerItem>) {
        // If the view has no spinner, the update is dropped.
        val spinner = fragment.requireView().findViewById<Spinner>(R.id.spinner) ?: return
        val adapter = CustomSpinnerAdapter(fragment.requireContext(), options)
        spinner.adapter = adapter
        // Preselects only when a tile is loaded and its target is in the list; a negative position
        // means not found and leaves the spinner at its default.
        fragment.viewModel.currentTile.value?.let { tile ->
            adapter.findPositionById(tile.target).takeIf { it >= 0 }?.let { spinner.setSelection(it) }
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The listener captures this same options list, so position indexes the list the
                // adapter shows.
                fragment.viewModel.setTarget(options[position].id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
