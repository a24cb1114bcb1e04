package teldeza

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/** Dragging a row reorders the tile's actions; swiping one away deletes it. */
class ActionsTouchCallback(private val adapter: QuickTileActionsAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END) {

    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val fragment = adapter.dragStart.fragment
        val item = adapter.removeItem(viewHolder.bindingAdapterPosition)
        fragment.lifecycleScope.launch { fragment.viewModel.deleteQuickTileAction.get()(item.action) }
    }

    /** Once a row is dropped or swiped away, the actions left are numbered in their new order. */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.dragStart.fragment.viewModel.swapTiles(adapter.items.map { it.action })
    }
}
