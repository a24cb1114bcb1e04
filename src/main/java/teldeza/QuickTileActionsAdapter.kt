/*
 * Shows a tile's actions as rows and keeps its own copy of the list in items, which the drag and
 * swipe handlers change by index. moveItem and removeItem build a new list from items and pass it
 * through submitList. That call updates items at once and lets the differ animate the change,
 * matching rows by action id.
 */
package teldeza

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.fenlalia.R

/** A tile's actions in press order; rows are dragged by their handle and swiped away. */
class QuickTileActionsAdapter(
    appExecutors: AppExecutors,
    private val itemClick: (QuickTileActionItem) -> Unit,
    val dragStart: DragStartListener
) : ListAdapter<QuickTileActionItem, QuickTileRowHolder>(object : DiffUtil.ItemCallback<QuickTileActionItem>() {
    override fun areItemsTheSame(oldItem: QuickTileActionItem, newItem: QuickTileActionItem) = oldItem.action.id == newItem.action.id
    override fun areContentsTheSame(oldItem: QuickTileActionItem, newItem: QuickTileActionItem) = oldItem == newItem
}) {
    /** The rows in the order shown, changed at once by drags and swipes. */
    var items: List<QuickTileActionItem> = emptyList()
        private set

    override fun submitList(list: List<QuickTileActionItem>?) {
        // A null list becomes empty, so items never holds null.
        items = list.orEmpty()
        super.submitList(list)
    }

    // Removing, then inserting at to, shifts the rows between: moving 0 to 2 in [A, B, C] gives
    // [B, C, A].
    fun moveItem(from: Int, to: Int) = submitList(items.toMutableList().apply { add(to, removeAt(from)) })

    // items - it drops only the first row equal to it.
    fun removeItem(position: Int): QuickTileActionItem = items[position].also { submitList(items - it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuickTileRowHolder.create(parent)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: QuickTileRowHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.label)
        holder.description.text = context.getString(R.string.tile_action_presses, item.action.presses)
        holder.dragHandle.visibility = View.VISIBLE
        // Returning false leaves the touch to the view; only a press-down starts the drag.
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragStart(holder)
            false
        }
        holder.itemView.setOnClickListener { itemClick(item) }
    }
}
