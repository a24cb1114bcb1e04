package teldeza

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.fenlalia.dataAndroid.LocalBillingDb
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.billing.ProductsFragment
import com.jalbenix.fenlalia.stubs.BillingStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The products and the premium state, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TilesTestApp::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, LocalBillingDb::class.java).allowMainThreadQueries().build()
    private lateinit var standIn: BillingStandIn
    private var setUpStandIn: (BillingStandIn) -> Unit = {}
    /**
     * The trailing lambda runs when the repository asks for a billing client. standIn is a
     * lateinit that is only set inside this lambda, so reading it before that throws.
     */
    private val repository = BillingRepository(app, Logger3(), CoroutineDispatchers(), db) {
        BillingStandIn(it).also { s -> setUpStandIn(s); standIn = s }
    }

    @After
    fun close() = db.close()

    /**
     * Blocks for the first value of the entitlement flow, so it reports the state stored now
     * rather than waiting for a change.
     */
    private fun premium() = runBlocking { repository.observeNotificationProEntitlement().first() }

    @Test
    fun theProductsScreenShowsTheSubscriptionAndItsButtonStartsThePurchaseFlowButStaysUnpaid() {
        val list = showProducts().requireView().findViewById<RecyclerView>(R.id.products_recycler)!!
        // The layout runs again on each poll because the adapter's rows may arrive after the first
        // pass.
        val row = await {
            list.layOutAsOnAPhone()
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Notification Pro ", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("More rooms in the notification and more quick tiles", row.findViewById<TextView>(R.id.description)!!.text.toString())
        val price = row.findViewById<TextView>(R.id.price)!!
        assertEquals("4,99 €", price.text.toString())
        assertTrue(price.isEnabled)

        price.performClick()
        assertEquals(1, standIn.launches)
        assertFalse(premium())
    }

    @Test
    fun aPurchaseWithoutTheAppsSignatureIsDroppedAndThePremiumStateStaysOff() {
        setUpStandIn = {
            it.setPurchase("""{"orderId":"GPA.1","packageName":"com.jalbenix.fenlalia","productId":"sub_notification_pro_yearly",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","autoRenewing":true,"acknowledged":false}""",
                "c2lnbmVkIGJ5IG5vIGtleQ==")
        }
        runBlocking { repository.syncPurchases() }
        // The sync stores the entitlement as off once no purchase passed the checks.
        await { runBlocking { db.purchaseDao().getNotificationStatus().first() } }
        assertFalse(premium())
        // Nothing is acknowledged and no purchase row is written, so a rejected purchase leaves no
        // trace.
        assertTrue(standIn.acknowledged.isEmpty())
        db.query("SELECT * FROM purchase_table", null).use { assertEquals(0, it.count) }
    }

    @Test
    fun whenBillingIsUnavailableThePremiumStateIsOffAndTheScreenSaysSo() {
        // Set before showProducts, because the hook must be in place before the repository builds
        // its client.
        setUpStandIn = { it.setAvailable(false) }
        val fragment = showProducts()
        val message = fragment.requireView().findViewById<TextView>(R.id.products_unavailable)!!
        await { message.takeIf { it.isVisible } }
        assertEquals(app.getString(R.string.products_unavailable), message.text.toString())
        assertFalse(premium())
        // With billing unavailable, the products LiveData holds null or an empty list.
        assertTrue(fragment.billingViewModel.products.value.isNullOrEmpty())
    }

    /** The products screen in a host activity, given the view model over this test's repository. */
    private fun showProducts(): ProductsFragment {
        (app as TilesTestApp).inject = {
            (it as ProductsFragment).apply {
                appExecutors = AppExecutors(CoroutineDispatchers())
                viewModelFactory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = BillingViewModel(repository, CoroutineDispatchers()) as T
                }
            }
        }
        val fragment = ProductsFragment()
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so
        // requireView works as soon as this returns.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    companion object {
        /** Runs the main looper until check gives a value, or fails after 15 seconds (the machine may be busy). */
        fun <T : Any> await(check: () -> T?): T = awaitOnMainLooper(check = check)

        /**
         * Adds an empty observer that is never removed, so a LiveData that only updates while
         * observed keeps producing values. It then waits until check maps the current value to
         * non-null.
         */
        fun <V, T : Any> await(data: LiveData<V>, check: (V) -> T?): T {
            data.observeForever { }
            return await { data.value?.let(check) }
        }
    }
}
