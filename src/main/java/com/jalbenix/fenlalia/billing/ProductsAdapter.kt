/*
 * Lists the billing products as InventoryItemBinding rows; DiffUtil compares each new list with
 * the shown one so only changed rows are rebound.
 */
package com.jalbenix.fenlalia.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import teldeza.AppExecutors
import teldeza.BindingViewHolder
import teldeza.InventoryItemBinding
import teldeza.ListItem

/** The products list; a row's button calls click with its product. */
class ProductsAdapter(
    appExecutors: AppExecutors,
    private val click: (ListItem) -> Unit
) : ListAdapter<ListItem, BindingViewHolder<InventoryItemBinding>>(object : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Rows match by sku, so a product whose price changes keeps its row and is rebound in place.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.sku == newItem.sku
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(InventoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<InventoryItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // Set on every bind, replacing the recycled row's old listener, so a tap on price reports
        // the product now shown.
        holder.binding.price.setOnClickListener { click(item) }
        // Applies setItem at once instead of on the next frame, so a recycled row never shows its
        // previous product.
        holder.binding.executePendingBindings()
    }
}
