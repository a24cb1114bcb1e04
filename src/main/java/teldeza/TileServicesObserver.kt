package teldeza

import android.view.View
import app.fenlalia.R
import com.jalbenix.quicktiles.EditQuickTileFragment

/** The tile's actions in the list; without any, the hint to add one. */
class TileServicesObserver(private val fragment: EditQuickTileFragment) : androidx.lifecycle.Observer<List<QuickTileActionItem>> {
    override fun onChanged(actions: List<QuickTileActionItem>) {
        fragment.adapter.submitList(actions)
        fragment.requireView().findViewById<View>(R.id.empty_text)?.visibility = if (actions.isEmpty()) View.VISIBLE else View.GONE
    }
}
