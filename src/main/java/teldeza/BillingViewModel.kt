package teldeza

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The products screen: the stored products, owned or buyable, and the purchase of one. */
class BillingViewModel(
    private val billingRepository: BillingRepository,
    dispatchers: CoroutineDispatchers
) : ViewModel() {
    val products: LiveData<List<ListItem>> = MutableLiveData()

    /** True while the billing service says billing is unavailable. */
    val unavailable: LiveData<Boolean> = billingRepository.serviceAvailable.map { !it }.asLiveData()

    init {
        billingRepository.startDataSourceConnections()
        viewModelScope.launch(dispatchers.io) {
            billingRepository.localCacheBillingClient.skuDao().getSkuDetails()
                .combine(billingRepository.observeNotificationProEntitlement()) { details, entitled -> details to entitled }
                .collect { (details, entitled) ->
                    // An entitled user owns the subscription already, so nothing is offered for sale.
                    ItemMappingCollector(ProductsUpdater(), entitled).emit(details)
                }
        }
    }

    private inner class ProductsUpdater : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) = (products as MutableLiveData).postValue(value)
    }

    fun makePurchase(activity: Activity, item: ListItem) {
        item.originalJson?.let { billingRepository.launchBillingFlow(activity, it) }
    }

    override fun onCleared() {
        billingRepository.endDataSourceConnections()
    }
}
