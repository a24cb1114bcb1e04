package teldeza

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbenix.fenlalia.R
import app.fenlalia.services.notification.NotificationService
import com.jalbenix.fenlalia.FenlaLiaApplication
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as it starts, its root holder, and the bridge stand-in paired and synced in the app's own database. */
class NotificationAppFixture {
    val app = RuntimeEnvironment.getApplication() as FenlaLiaApplication
    val bridge = BridgeStandIn(0)
    val root: OwnerHolder = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories").let {
        it.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        ((it.get(app.androidInjector()) as Map<String, Provider<*>>)[NotificationService::class.java.name]!!.get() as NotificationServiceInjector.Factory).root
    }
    val db get() = root.roomDatabase.get()
    private val connections get() = root.localDataStoreProvider.get() as HueConnectionManager
    var bridgeId = 0L

    /** Stores the stand-in as a paired bridge, syncs it and chooses [rooms] (hue ids) for the notification, which is on. */
    fun pairAndChoose(vararg rooms: String) = runBlocking {
        pair()
        SyncGroupsAndLightsJob((connections.loadEntry(bridgeId) as BridgeService).syncManager).run()
        rooms.forEach { db.getGroupDao().update(group(it).also { g -> g.showInNotification = true }) }
        root.sharedPreferencesProvider.get().edit().putBoolean("enable_notification", true).commit()
        root.hueConnectionTriggersProvider.get().setWifiConnected(true)
    }

    /** Stores the stand-in as a bridge paired with its key, as pairing leaves it; the running app connects and syncs it. */
    fun pair() = runBlocking {
        // The holder binds these with the bridge and scene use cases (not in main yet); a sync only names them.
        root.bridgeSearchUseCaseProvider = root.bridgeSearchUseCaseProvider ?: Provider { BridgeSearch { } }
        root.hueSceneWithLightsRepositoryProvider = root.hueSceneWithLightsRepositoryProvider ?: Provider<SceneWithLightsRepository> { error("scenes") }
        val found = root.bridgeDataSourceProvider.get().upsertScene(bridge.address(), 3000, 6000, 3000) as Success
        bridgeId = db.getBaseDao().insert(Bridge.copy(found.data, 0, null, bridge.address(), null, null, null, null, false,
            null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
            null, null, null, null, 0x7FFFFFFF and 4.inv()))
        db.getBridgeAuthDao().insert(BridgeAuth(0, bridgeId, "standin0123456789abcdef0123456789abcdef", false))
    }

    /** Adds a room with [lights] (hue ids; by default the kitchen's light) to the stand-in; call before [pairAndChoose]. */
    fun addRoom(name: String, lights: List<String> = listOf("3")) =
        callStandIn("POST", "groups", """{"name":"$name","lights":${lights.map { "\"$it\"" }},"type":"Room","class":"Bedroom"}""")

    /** Sends [body] to the stand-in as a REST call of the bridge, e.g. ("PUT", "groups/2", a new name). */
    fun callStandIn(method: String, path: String, body: String) {
        val c = java.net.URL("http://${bridge.address()}/api/standin0123456789abcdef0123456789abcdef/$path").openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode == 200)
    }

    /** Runs the light and group sync that the app repeats at its refresh interval. */
    fun sync() = runBlocking { SyncGroupsAndLightsJob((connections.loadEntry(bridgeId) as BridgeService).syncManager).run() }

    /** Shows [fragment] in a plain host activity, injected by the app, with a controller that records where it navigates. */
    fun show(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavHostController {
        val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = androidx.navigation.NavHostController(activity)
        nav.navigatorProvider.addNavigator(RecordingNavigator())
        nav.setGraph(com.jalbenix.fenlalia.R.xml.nav_settings)
        androidx.navigation.Navigation.setViewNavController(fragment.requireView(), nav)
        return nav
    }

    @androidx.navigation.Navigator.Name("fragment")
    class RecordingNavigator : androidx.navigation.Navigator<androidx.navigation.NavDestination>() {
        override fun createDestination() = androidx.navigation.NavDestination(this)
        override fun navigate(destination: androidx.navigation.NavDestination, args: android.os.Bundle?,
            navOptions: androidx.navigation.NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    fun group(hueId: String) = runBlocking { db.getGroupDao().getGroup(bridgeId, hueId)!! }

    /** A light of the stand-in as it answers a GET. */
    fun bridgeLightState(hueId: String) = runBlocking {
        (connections.loadEntry(bridgeId) as BridgeService).getStatus().getLights().execute().body()!!.getValue(hueId).state!!
    }

    /** The groups of the stand-in as it answers a GET, by hue id. */
    fun bridgeGroups() = runBlocking { (connections.loadEntry(bridgeId) as BridgeService).getSession().getGroups().execute().body()!! }

    /** Runs the main looper until check gives a value, or fails after the timeout (the machine may be busy). */
    fun <T : Any> await(timeoutMs: Long = 15000, check: () -> T?): T = awaitOnMainLooper(timeoutMs, check)

    fun close() = bridge.stop()
}

/** Runs the main looper until check gives a value, or fails after the timeout (the machine may be busy). */
fun <T : Any> awaitOnMainLooper(timeoutMs: Long = 15_000, check: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
        Thread.sleep(20)
    }
}

/** Chooses home's Scenes tab on its bottom navigation; gives its list of scene cards, looked up each time (the tab builds it later). */
fun com.jalbenix.fenlalia.home.HomeActivity.openScenesTab(): () -> RecyclerView? {
    findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_scenes
    return { supportFragmentManager.findFragmentById(R.id.section_scenes)!!.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.scenes_list) }
}

/** Lays the list out as on a phone's screen, so that its rows are there to be read and tapped. */
fun RecyclerView.layOutAsOnAPhone() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}
