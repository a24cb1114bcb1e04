/*
 * Shows bridges in a RecyclerView list and turns a tap on a row's card or its connect button into
 * a call of the matching callback with that row's item. Submitted lists are diffed by bridge id.
 */
package teldeza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The bridge list of the intro and the Bridges screen: a click opens a bridge, its connect button push-links it. */
class HueBridgeAdapter(
    private val appExecutors: AppExecutors,
    private val onClick: (BridgeListItem) -> Unit,
    private val onPushLink: (BridgeListItem) -> Unit
) : ListAdapter<BridgeListItem, HueBridgeAdapter.Holder>(object : DiffUtil.ItemCallback<BridgeListItem>() {
    override fun areItemsTheSame(oldItem: BridgeListItem, newItem: BridgeListItem) = oldItem.id == newItem.id

    /**
     * Only these four fields count: a change elsewhere in an item with the same id does not redraw
     * its row.
     */
    override fun areContentsTheSame(oldItem: BridgeListItem, newItem: BridgeListItem) =
        oldItem.name == newItem.name && oldItem.secondaryLabel == newItem.secondaryLabel &&
            oldItem.enabled == newItem.enabled && oldItem.connectionState == newItem.connectionState
}) {
    class Holder(val binding: BridgeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(BridgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * Listeners are set once per holder and read the binding's item at click time, so a
         * recycled row reports the item last bound to it; a click before any bind does nothing.
         */
        holder.binding.card.setOnClickListener { holder.binding.item?.let(onClick) }
        holder.binding.connectButton.setOnClickListener { holder.binding.item?.let(onPushLink) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setItem(getItem(position))
        // Applies the new item at once rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}
