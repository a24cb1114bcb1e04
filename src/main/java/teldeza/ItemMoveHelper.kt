package teldeza

import androidx.recyclerview.widget.RecyclerView

/** Shows a dragged row at its new position. */
object ItemMoveHelper {
    @JvmStatic
    fun onItemMoved(adapter: RecyclerView.Adapter<*>, from: Int, to: Int) = adapter.notifyItemMoved(from, to)
}
