/*
 * Checks, under Robolectric, how the application object the runner builds is wired at start: its
 * injected fields, its logging into the crash reporter, and the network callback it registers.
 * Each test reads the shared application and its ConnectivityManager from fields. It then pumps
 * the main looper through waitFor until start-up work shows its effect. The other tests build an
 * editor activity and a tile service the way the platform would, and check that their fields come
 * from the same injector graph.
 */
package teldeza

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.R
import app.fenlalia.editgroup.EditGroupActivity
import app.fenlalia.editgroup.GroupTypeFragment
import app.fenlalia.services.notification.ScreenReceiver
import com.jalbenix.quicktiles.services.FenlaLiaTileService7
import com.jalbenix.fenlalia.FenlaLiaApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application as the manifest starts it: its component, its injected fields and its start-up tasks. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    private val app = RuntimeEnvironment.getApplication() as FenlaLiaApplication
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Pumps the main looper every 20 ms until condition holds or 15 seconds pass. It never fails
     * on timeout, so the assertion after each call is what reports a miss.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theStartInjectsTheApplicationPlantsTheCrashReportTreeAndRegistersTheNetworkCallback() {
        assertTrue(app.initializers is ApplicationInitializers)
        assertTrue(app.androidInjector() is dagger.android.DispatchingAndroidInjector)
        Logger3().info("reported ${'$'}this")
        assertTrue(FirebaseCrashlytics.getInstance().logs.contains("reported ${'$'}this"))
        // The callback is registered by start-up work that may finish after the test begins, so
        // the count is read only after waiting. A count of exactly one means start-up registered
        // it once.
        waitFor { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }

    @Test
    fun theScreenReceiverIsInjectedAndScreenOffUnregistersTheNetworkCallback() {
        waitFor { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        val receiver = ScreenReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))

        // A second receiver given an unrelated action holds the very same connectionTriggers
        // instance, so receivers share one object rather than each building its own.
        assertSame(receiver.connectionTriggers, ScreenReceiver().also { it.onReceive(app, Intent("other")) }.connectionTriggers)
        assertFalse(receiver.connectionTriggers.screenOnFlow.value)
        // The callback is removed only after screen-off reaches the triggers, so the test waits
        // for the list to empty.
        waitFor { shadowOf(connectivity).networkCallbacks.isEmpty() }
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    @Test
    fun theEditorAndItsFirstSectionGetTheirFieldsFromTheirInjector() {
        val activity = Robolectric.buildActivity(EditGroupActivity::class.java).setup().get()
        assertTrue(activity.viewModel is EditGroupViewModel)
        assertSame(app.androidInjector().javaClass, activity.fragmentInjector.javaClass)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_edit_group_container) as NavHostFragment
        val section = host.childFragmentManager.primaryNavigationFragment as GroupTypeFragment
        // Asking the section's factory for the view model, with the activity as owner, returns the
        // activity's own instance, so the editor and its section share one EditGroupViewModel.
        assertSame(activity.viewModel, androidx.lifecycle.ViewModelProvider(activity, section.viewModelFactory).get(EditGroupViewModel::class.java))
        assertSame(activity.dispatchers, section.dispatchers)
        section.logger.info("section injected")
    }

    @Test
    fun aTileServiceIsInjectedThroughItsClassNameKey() {
        val service = Robolectric.buildService(FenlaLiaTileService7::class.java).create().get()
        service.onStartListening()
        // Two reads through the provider give one instance.
        assertSame(service.connectionTriggers.get(), service.connectionTriggers.get())
        assertTrue(service.observeQuickTile.get() is QuickTileHandler)
        assertTrue(service.tileStateProvider.observeLights is LightObserver)
        assertFalse(service.tileConfig.isNotificationEnabled())
        service.onStopListening()
    }
}
