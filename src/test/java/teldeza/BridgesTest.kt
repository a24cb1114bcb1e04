package teldeza

import android.os.Looper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.withTimeout
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.fenlalia.R
import app.fenlalia.ui.EnterTextDialogFragment
import app.fenlalia.ui.RegexTextWatcher
import kotlin.jvm.internal.Ref.ObjectRef
import org.robolectric.Robolectric
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import dagger.Lazy
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finding, pairing and managing bridges against the bridge stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
internal class BridgesTest : BridgesFixture() {
    /**
     * Looks the bridge up by its hue id; null until discovery or a connect stores it.
     */
    private fun storedBridge() = runBlocking { db.getBaseDao().getByHueId("001788FFFE5A0B0C") }

    /**
     * Null while the bridge has no auth row or no key, so before push linking succeeds.
     */
    private fun storedKey(bridgeId: Long) = runBlocking { db.getBridgeAuthDao().getByBridgeId(bridgeId)?.key }

    @Test
    fun searchFromTheBridgesScreenStoresAndListsTheFoundBridgeAndCancelStopsIt() {
        val viewModel = bridgesViewModel()
        // The search runs in the view model's scope. The wait ends once one bridge is listed,
        // while the state is still Searching.
        viewModel.viewModelScope.launch { viewModel.searchForBridges() }
        awaitMain { viewModel.bridges.value?.size == 1 }
        assertEquals(BridgesViewModel.SearchState.Searching, viewModel.searchState.value)

        val listed = viewModel.bridges.value!!.single()
        assertEquals("Stand-in bridge", listed.name)
        assertEquals(bridge.address(), listed.secondaryLabel)
        assertEquals(bridge.address(), storedBridge()!!.ip)
        // A found bridge is stored without a key until it is push linked.
        assertNull(storedKey(listed.id))

        viewModel.viewModelScope.launch { viewModel.stopBridgeSearch() }
        awaitMain { viewModel.searchState.value == BridgesViewModel.SearchState.Idle }
    }

    @Test
    fun discoveryReportsEachNewAddressOnce() = runBlocking {
        val twice = object : BridgeDiscoverer {
            override suspend fun findBridges(): Flow<String> = flowOf("10.0.0.7", "10.0.0.8", "10.0.0.7")
            override suspend fun stop() {}
        }
        val known = object : BridgeDiscoverer {
            override suspend fun findBridges(): Flow<String> = flow { emit("10.0.0.9"); emit("10.0.0.8") }
            override suspend fun stop() {}
        }
        val found = mutableListOf<String>()
        HueBridgeDiscoveryService(setOf(twice, known), logger).observeDiscoveredBridges(listOf("10.0.0.9"), 0) { found.add(it) }

        assertEquals(listOf("10.0.0.7", "10.0.0.8"), found.sorted())
    }

    @Test
    fun pushLinkPollsUntilTheLinkButtonIsPressedThenStoresTheKeyAndConnects() = runBlocking {
        ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address()))
        val bridgeId = storedBridge()!!.id

        PushLinkBridgeUseCase(lazyRepository, dispatchers)(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
        connections.observeLatest().first { it == bridgeId to ConnectionState2.PUSH_LINKING }
        // Waits 1.5 s of real time to show that polling alone, without the button, neither
        // connects nor stores a key.
        Thread.sleep(1500)
        assertEquals(ConnectionState2.PUSH_LINKING, connections.getEntry(bridgeId))
        assertNull(storedKey(bridgeId))

        bridge.pressLinkButton()
        connections.observeLatest().first { it == bridgeId to ConnectionState2.CONNECTED }
        // The overall state follows the bridge's.
        withTimeout(5000) { connections.observeSnapshots().first { it == ConnectionState3.AllConnected } }
        // The stored key is a user of the bridge: the full config is readable with it.
        val withKey = object : HueBridgeClient(HttpLoggingInterceptor(), logger, false, false, bridge.address(), storedKey(bridgeId)!!, 0, 0, 0, 448) {}
        val config = withKey.retrofit.create(HueBridgeApi::class.java).getConfig().execute().body()!!
        assertEquals("001788FFFE5A0B0C", config.bridgeId)
        // The user was created for the app's device type.
        assertEquals(prefs.getDeviceName(), config.whiteList!!.getValue(storedKey(bridgeId)!!).name)
        assertTrue(prefs.getDeviceName().startsWith("FenlaLia#"))
    }

    @Test
    fun cancelStopsThePushLinkLoop() = runBlocking {
        ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address()))
        val bridgeId = storedBridge()!!.id
        PushLinkBridgeUseCase(lazyRepository, dispatchers)(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
        connections.observeLatest().first { it == bridgeId to ConnectionState2.PUSH_LINKING }

        // Cancel sets the entry back to PUSH_LINK_REQUIRED at once. A button press afterwards
        // yields no key within 1.5 s, so polling has stopped.
        CancelPushLink(lazyRepository, dispatchers)(bridgeId)
        assertEquals(ConnectionState2.PUSH_LINK_REQUIRED, connections.getEntry(bridgeId))
        bridge.pressLinkButton()
        Thread.sleep(1500)
        assertNull(storedKey(bridgeId))
        assertEquals(ConnectionState2.PUSH_LINK_REQUIRED, connections.getEntry(bridgeId))
    }

    @Test
    fun anAddressEnteredByHandIsReadStoredAndListed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var entered: String? = null
        // forIp makes the dialog ask for an address; setOnSave receives the text when confirm is
        // tapped.
        val dialog = EnterTextDialogFragment().apply {
            arguments = bundleOf("forIp" to true)
            setOnSave { entered = it }
        }
        dialog.show(activity.supportFragmentManager, "enterIp")
        // The dialog's view is created on the main looper, so the looper is idled before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.et_ip)!!.setText(bridge.address())
        view.findViewById<Button>(R.id.confirm_button)!!.performClick()
        assertEquals(bridge.address(), entered)

        val viewModel = bridgesViewModel()
        // Connecting by the entered address stores and lists the bridge, and ends with the search
        // state Idle.
        viewModel.viewModelScope.launch { TryConnectToBridgeContinuation(viewModel, entered!!).invoke() }
        awaitMain { viewModel.bridges.value?.size == 1 && viewModel.searchState.value == BridgesViewModel.SearchState.Idle }
        assertEquals("Stand-in bridge", viewModel.bridges.value!!.single().name)
        assertEquals(bridge.address(), storedBridge()!!.ip)
    }

    @Test
    fun theAddressFieldRefusesAMalformedAddress() {
        val field = EditText(app)
        // As the loops below show, a change whose text fails IP_PATTERN is replaced by the last
        // text that passed. The ObjectRef starts empty.
        field.addTextChangedListener(RegexTextWatcher(Regex(EnterTextDialogFragment.IP_PATTERN), ObjectRef<String>().apply { element = "" }))
        // Partial and complete addresses, with or without a port, stay as typed.
        for (typed in listOf("127.", "127.0.0.1", "127.0.0.1:8080")) {
            field.setText(typed)
            assertEquals(typed, field.text.toString())
        }
        for (malformed in listOf("127.0.0.256", "127.0.0.1.5", "localhost", "127.0.0.1:80:80")) {
            field.setText(malformed)
            assertEquals("127.0.0.1:8080", field.text.toString())
        }
    }

    @Test
    fun detailsShowTheBridgeAndDeleteRemovesItWithItsData() {
        runBlocking { ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address())) }
        val bridgeId = storedBridge()!!.id
        val lightId = runBlocking {
            // A room and a light are tied to the bridge so the delete can be checked to remove
            // them too. The light insert's result is kept as lightId for the lookup below.
            db.getGroupDao().insert(HueGroup2(0, "1", bridgeId, "Living", ResourceType.ROOM, GroupClass.LIVING_ROOM, 0, false, false))
            db.getLightDao().insert(LightEntity(0, "1", bridgeId, "Lamp", "LCT015", "1", 0, 100, true, 0, true, LightMode.HOME_AUTOMATION, "sultanbulb"))
        }
        val viewModel = BridgeDetailViewModel(db.getBaseDao(), connections, deleteBridges, PushLinkBridgeUseCase(lazyRepository, dispatchers))
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel.bridgeDetails.observe(owner) {}
        // The observer keeps bridgeDetails active, and setting the id event is what makes it load
        // the bridge.
        viewModel.bridgeIdEvent.value = BridgeIdEvent(bridgeId)
        awaitMain { viewModel.bridgeDetails.value != null }
        val shown = viewModel.bridgeDetails.value!!
        assertEquals("Stand-in bridge", shown.name)
        assertEquals(bridge.address(), shown.ipAddress)
        assertEquals(ConnectionState2.DISCONNECTED, shown.connectionState)

        runBlocking { viewModel.deleteBridge(shown) }
        runBlocking {
            assertNull(db.getBaseDao().getById(bridgeId))
            assertNull(db.getBridgeAuthDao().getByBridgeId(bridgeId))
            assertTrue(db.getGroupDao().getGroups(bridgeId).isEmpty())
            assertNull(db.getLightDao().getById(lightId))
        }
    }

    @Test
    fun upnpReadsTheBridgeAddressFromAReplyToItsSearch() = runBlocking {
        // A local UDP socket on a free port takes one search and answers with a LOCATION header.
        val responder = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
        thread {
            val search = DatagramPacket(ByteArray(1024), 1024)
            responder.receive(search)
            val reply = "HTTP/1.1 200 OK\r\nSERVER: Linux/3.14.0 UPnP/1.0 IpBridge/1.26.0\r\n" +
                "LOCATION: http://127.0.0.1:80/description.xml\r\n\r\n"
            // The reply goes back to the address the search came from, which is the discoverer's
            // socket.
            responder.send(DatagramPacket(reply.toByteArray(), reply.length, search.socketAddress))
        }
        // These static settings send the SSDP search to the local responder instead of the usual
        // multicast target.
        UPnPBridgeDiscoverer.ssdpAddress = "127.0.0.1"
        UPnPBridgeDiscoverer.ssdpPort = responder.localPort
        val upnp = UPnPBridgeDiscoverer(dispatchers, logger)
        try {
            // The first found address must arrive within 10 s, or withTimeout fails the test.
            assertEquals("127.0.0.1", withTimeout(10_000) { upnp.findBridges().first() })
        } finally {
            // Runs in finally, so the socket is closed even when the assertion fails.
            upnp.stop()
            responder.close()
        }
    }

    @Test
    fun theIntroMovesToDoneWhenItsBridgeIsPushLinked() {
        // Passed where the view model takes a further use case; only its dispatcher is set here.
        val noGroups = object : UseCase<Unit, Unit>() {
            override val dispatcher = dispatchers.io
        }
        val viewModel = IntroViewModel(dispatchers, bridgeList, BridgeSearchUseCase(lazyRepository, dispatchers),
            ConnectNewBridgeUseCase(lazyRepository, dispatchers), CancelPushLink(lazyRepository, dispatchers),
            BridgeReadUseCase(lazyRepository, dispatchers), connections, triggers, LocalBridgeConnector(lazyRepository, dispatchers),
            noGroups, { PushLinkBridgeUseCase(lazyRepository, dispatchers) }, NotificationChannelFactory(app, app.getSharedPreferences("n", 0)),
            StaleBridgeCleaner({ repository }, { deleteBridges }, dispatchers), events, logger)
        runBlocking { ConnectNewBridgeUseCase(lazyRepository, dispatchers)(ConnectNewBridgeUseCase.Params(bridge.address())) }
        awaitMain { viewModel.bridges.value?.size == 1 }
        assertEquals(IntroViewModel.SetupStep.GetStarted, viewModel.step.value)

        // pushLink runs in the view model's scope. The test waits for PushLinking before pressing
        // the button, so polling is the thing that sees the press.
        viewModel.viewModelScope.launch { viewModel.pushLink(viewModel.bridges.value!!.single().id) }
        awaitMain { viewModel.stateEvents.value == IntroViewModel.PairingState.PushLinking }
        bridge.pressLinkButton()
        // After linking, the step reaches Done and the pairing state returns to Idle.
        awaitMain { viewModel.step.value == IntroViewModel.SetupStep.Done }
        awaitMain { viewModel.stateEvents.value == IntroViewModel.PairingState.Idle }
        assertEquals(true, viewModel.hasConnectedBridge.value)
    }
}
