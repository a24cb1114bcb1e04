/*
 * Screen that lists purchasable products from a BillingViewModel in a RecyclerView. When the
 * binding is set up, it wires the toolbar, creates the adapter, and observes the products and
 * unavailable LiveData with the view lifecycle. It asks the parent and host to hide their
 * visibility when resumed and visible. When the view is destroyed, it detaches the adapter from
 * the recycler.
 */
package com.jalbenix.fenlalia.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import teldeza.BackClickListener
import teldeza.BillingViewModel
import teldeza.Pausable
import teldeza.ProductClickListener
import teldeza.ProductOverviewFragmentBinding
import teldeza.ProductsObserver
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupToolbar
import javax.inject.Inject

class ProductsFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), Pausable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    internal lateinit var billingViewModel: BillingViewModel

    /**
     * Cleared when the fragment is destroyed, after which reading it throws.
     */
    internal var adapter by autoCleared<ProductsAdapter>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        return ProductOverviewFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ProductOverviewFragmentBinding
        val ab = binding.productsAppbar
        val toolbar = binding.productsToolbar
        setupToolbar(ab, toolbar)

        // Scoped to this fragment, so the same view model survives view recreation.
        billingViewModel = ViewModelProvider(this, viewModelFactory)
            .get(BillingViewModel::class.java)

        // The same instance is given to the recycler and kept in the auto-cleared field.
        val adapter = ProductsAdapter(appExecutors, ProductClickListener(this))
        binding.productsRecycler.adapter = adapter
        this.adapter = adapter

        billingViewModel.products.observe(viewLifecycleOwner, ProductsObserver(this))
        // The empty-state view is shown exactly while unavailable is true.
        billingViewModel.unavailable.observe(viewLifecycleOwner) { binding.productsUnavailable.isVisible = it }

        toolbar.setNavigationOnClickListener(BackClickListener(this))
    }

    override fun pause() {
    }

    /**
     * Pausable hook: on resume it hides parent and host visibility, and pause does nothing.
     */
    override fun resume() {
        notifyParentVisibility(false)
        notifyHostVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is not visible, so a hidden fragment does not change the
        // parent or host.
        if (isFragmentVisible(this@ProductsFragment)) {
            notifyParentVisibility(false)
            notifyHostVisibility(false)
        }
    }

    /**
     * Clearing the adapter first stops the recycler from holding it after the view is gone; the
     * binding may be null, so the chain is null-safe.
     */
    override fun onDestroyView() {
        // Detach the adapter from the recycler view
        (bindingIfAvailable as ProductOverviewFragmentBinding?)?.productsRecycler?.adapter = null
        super.onDestroyView()
    }


}
