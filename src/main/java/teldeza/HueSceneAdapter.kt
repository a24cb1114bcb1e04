/*
 * Binds scene thumbnails into a diffed grid; rows match by rowId and redraw when old and new items
 * are not equal.
 */
package teldeza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** A grid of scenes: a tap calls onClick, a long press onLongClick when there is one. */
class HueSceneAdapter(
    appExecutors: AppExecutors,
    private val onClick: (SceneThumbnailItem) -> Unit,
    private val onLongClick: ((SceneThumbnailItem) -> Unit)?
) : ListAdapter<SceneThumbnailItem, BindingViewHolder<SceneItemBinding>>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(SceneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<SceneItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
        // Listeners are reset on every bind and capture this item, so a recycled view calls back
        // with the scene it now shows.
        holder.binding.root.setOnClickListener { onClick(item) }
        // Returning false when there is no long-click callback leaves the press unconsumed, so the
        // view treats it as if no listener were set.
        holder.binding.root.setOnLongClickListener { onLongClick?.invoke(item); onLongClick != null }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SceneThumbnailItem>() {
            override fun areItemsTheSame(oldItem: SceneThumbnailItem, newItem: SceneThumbnailItem) = oldItem.rowId == newItem.rowId

            override fun areContentsTheSame(oldItem: SceneThumbnailItem, newItem: SceneThumbnailItem) = oldItem == newItem
        }
    }
}
