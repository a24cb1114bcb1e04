package teldeza

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.fenlalia.R
import com.jalbenix.quicktiles.QuickTilesFragment

/** A tap on a tile slot: a locked slot leads to the products, an open one to its edit screen. */
class QuickTilesItemListener(private val fragment: QuickTilesFragment) : (QuickTileItem) -> Unit {
    override fun invoke(item: QuickTileItem) {
        val navController = fragment.findNavController()
        if (!item.enabled) {
            navController.navigate(R.id.navigation_products)
        } else {
            navController.navigate(R.id.navigation_edit_quick_tile,
                bundleOf("quickTileId" to (item.id ?: 0L), "serviceId" to item.serviceId))
        }
    }
}
