/*
 * Tests how LocalizationManager wraps contexts and resources, against a local HttpServer that
 * answers every request with 304 Not Modified and records its path and Authorization header.
 * LocalizationManager keeps static state, so before each test freshCopy clears localazy and
 * config, points StringsDownloadTask at the server and repeats the app's configure and init calls.
 * With nothing downloaded, the wrapped resources must give the app's own strings. Wrapping an
 * activity must send a download request, and the 304 must push the next check ahead.
 */
package teldeza

import android.app.Activity
import android.content.pm.Signature
import com.jalbenix.fenlalia.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalizationManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address below.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * add throws once four records wait unread.
     */
    private val requests = ArrayBlockingQueue<String>(4)

    @Before
    fun freshCopy() {
        LocalizationManager.localazy = null
        LocalizationManager.config = UiState()
        server.createContext("/") { exchange ->
            requests.add("${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Authorization")}")
            // A length of -1 tells HttpServer that the answer has no body.
            exchange.sendResponseHeaders(304, -1)
            exchange.close()
        }
        server.start()
        StringsDownloadTask.downloadUrl = "http://127.0.0.1:${server.address.port}/android"
        // the activities' own calls
        LocalizationManager.configure(86400000, 14400000, 86400000, 14400000, 0, 300000, 2048, 262144, true, false)
        LocalizationManager.init(app, object : LocalazyBase() {}, "YOUR_APP_KEY", "b:release")
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun withNoDownloadedDataTheWrappedResourcesGiveTheAppsOwnStrings() {
        val wrapped = LocalizationManager.wrapContext(app, app)
        val res = LocalizationManager.wrapResources(app.resources)

        assertTrue(wrapped.resources is LocalizedResources && res is LocalizedResources)
        assertEquals("FenlaLia", wrapped.resources.getString(R.string.app_name))
        assertEquals(app.resources.getQuantityString(R.plurals.room, 2), res.getQuantityString(R.plurals.room, 2))
        assertEquals(app.resources.getStringArray(R.array.notification_priority_entries).toList(), res.getStringArray(R.array.notification_priority_entries).toList())
    }

    @Test
    fun anActivitysContextAsksTheConfiguredAddressAndA304SchedulesTheNextCheck() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // an installed app always has a signing certificate; Robolectric's package has none
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("00"))
        LocalizationManager.wrapContext(app, activity)

        // The key given to init as "YOUR_APP_KEY" arrives lowercased after "bearer"; poll gives
        // null if nothing came within 10 s.
        assertEquals("/android bearer your_app_key", requests.poll(10, TimeUnit.SECONDS))
        // the next check is a day (the update interval) away, not the 4 h retry interval
        val store = LocalizationManager.localazy.storage
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s. 43_200_000 ms is 12 hours, which lies above the 4-hour
        // retry (14_400_000) and below the day (86_400_000), so passing it shows which interval
        // was chosen.
        while (store.getString("lastUpdate")!!.toLong() < System.currentTimeMillis() + 43_200_000 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(store.getString("lastUpdate")!!.toLong() > System.currentTimeMillis() + 43_200_000)
    }
}
