package teldeza

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** A list adapter whose rows are data bindings: subclasses create a row's binding and bind an item to it. */
abstract class BaseListAdapter<T, B : ViewDataBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingViewHolder<B>>(diffCallback) {

    abstract fun onCreateBinding(parent: ViewGroup): B

    abstract fun bind(binding: B, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(onCreateBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bind(holder.binding, getItem(position))
        holder.binding.executePendingBindings()
    }
}
