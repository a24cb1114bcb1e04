package teldeza

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.fenlalia.services.notification.ScreenReceiver
import com.jalbenix.fenlalia.FenlaLiaApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application as the manifest starts it: its component, its injected fields and its start-up tasks. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    private val app = RuntimeEnvironment.getApplication() as FenlaLiaApplication
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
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
        waitFor { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }

    @Test
    fun theScreenReceiverIsInjectedAndScreenOffUnregistersTheNetworkCallback() {
        waitFor { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        val receiver = ScreenReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))

        assertSame(receiver.connectionTriggers, ScreenReceiver().also { it.onReceive(app, Intent("other")) }.connectionTriggers)
        assertFalse(receiver.connectionTriggers.isEnabledFlow.value)
        waitFor { shadowOf(connectivity).networkCallbacks.isEmpty() }
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }
}
