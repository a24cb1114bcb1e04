package teldeza

import androidx.lifecycle.Observer
import com.jalbenix.fenlalia.billing.ProductsFragment

/** Shows the products in the screen's list. */
class ProductsObserver(private val fragment: ProductsFragment) : Observer<List<ListItem>> {
    override fun onChanged(products: List<ListItem>) {
        fragment.adapter.submitList(products)
    }
}
