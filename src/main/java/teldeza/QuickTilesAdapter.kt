/*
 * Binds each tile slot to a quick_tile_item row and sends a tap on it to the listener with the
 * slot's item. Rows are matched across lists by serviceId.
 */
package teldeza

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.fenlalia.R

/** The tile slots: each shows its icon (a lock while locked), its number and whether it is set up. */
class QuickTilesAdapter(
    appExecutors: AppExecutors,
    private val listener: (QuickTileItem) -> Unit
) : ListAdapter<QuickTileItem, QuickTileRowHolder>(object : DiffUtil.ItemCallback<QuickTileItem>() {
    override fun areItemsTheSame(oldItem: QuickTileItem, newItem: QuickTileItem) = oldItem.serviceId == newItem.serviceId
    override fun areContentsTheSame(oldItem: QuickTileItem, newItem: QuickTileItem) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuickTileRowHolder.create(parent)

    override fun onBindViewHolder(holder: QuickTileRowHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.displayName
        // The lock check comes first, so a disabled slot shows locked even when it has a target;
        // an enabled slot with target 0 is not set up, and any other slot shows its name.
        holder.description.text = when {
            !item.enabled -> holder.itemView.context.getString(R.string.tile_locked)
            item.target == 0L -> holder.itemView.context.getString(R.string.tile_not_set_up)
            else -> item.name
        }
        holder.itemView.setOnClickListener { listener(item) }
    }
}
