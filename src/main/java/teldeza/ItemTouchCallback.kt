/*
 * Tells ItemTouchHelper which gestures rows allow and forwards moves and swipes to the
 * DraggableAdapter by binding-adapter position.
 */
package teldeza

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Rows are dragged in any direction to reorder them; swiping does nothing. */
class ItemTouchCallback(private val adapter: DraggableAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    /**
     * Returns the adapter's answer, which tells ItemTouchHelper whether the row moved; either
     * position can be NO_POSITION while a holder is being updated.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
}
