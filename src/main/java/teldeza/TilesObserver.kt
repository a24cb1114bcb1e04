package teldeza

import androidx.lifecycle.Observer
import com.jalbenix.quicktiles.QuickTilesFragment

/** Shows the tile slots in the list. */
class TilesObserver(private val fragment: QuickTilesFragment) : Observer<List<QuickTileItem>> {
    override fun onChanged(tiles: List<QuickTileItem>) {
        fragment.adapter.submitList(tiles)
    }
}
