package teldeza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

/**
 * Checkable rows of lights, rooms or filter options. A tap on a row goes to onClick and the row then
 * shows the item's new check state; onCheck gets the same item when the check box is toggled.
 */
class SelectableItemAdapter(
    appExecutors: AppExecutors,
    private val onClick: (AbstractEntity) -> Unit,
    private val onCheck: (AbstractEntity) -> Unit
) : BaseListAdapter<AbstractEntity, SelectableListItemBinding>(appExecutors, object : DiffUtil.ItemCallback<AbstractEntity>() {
    override fun areItemsTheSame(oldItem: AbstractEntity, newItem: AbstractEntity) = oldItem.timestamp == newItem.timestamp

    override fun areContentsTheSame(oldItem: AbstractEntity, newItem: AbstractEntity) = oldItem == newItem
}) {
    override fun onCreateBinding(parent: ViewGroup): SelectableListItemBinding {
        val binding = SelectableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener {
            binding.item?.let { item ->
                onClick(item)
                binding.check.isChecked = item.active
            }
        }
        binding.check.setOnClickListener { binding.item?.let(onCheck) }
        return binding
    }

    override fun bind(binding: SelectableListItemBinding, item: AbstractEntity) = binding.setItem(item)
}
