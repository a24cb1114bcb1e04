package teldeza

import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.quicktiles.EditQuickTileFragment

/** A touch on a row's handle starts dragging the row. */
class DragStartListener(val fragment: EditQuickTileFragment) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        fragment.itemTouchHelper.startDrag(holder)
    }
}
