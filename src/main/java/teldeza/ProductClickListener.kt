package teldeza

import com.jalbenix.fenlalia.billing.ProductsFragment

/** A product's buy button: starts the store's purchase flow for it. */
class ProductClickListener(private val fragment: ProductsFragment) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) {
        fragment.billingViewModel.makePurchase(fragment.requireActivity(), item)
    }
}
