package teldeza

import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scene data layer and use cases against the bridge stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class SceneDataTest {
    /**
     * Stopped in close after each test; one test stops it early to get the no-connection outcome.
     */
    private val bridge = BridgeStandIn(0)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries keeps Room from rejecting the DAO reads the tests and the
     * looper-driven view model make on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FenlaLiaRoomDatabase::class.java).allowMainThreadQueries().build()
    private val logger = Logger3()
    private val dispatchers = CoroutineDispatchers()
    private val prefs = AppPreferences(app)
    private val runner = RoomTransactionRunner(db)
    private val writer = TransactionHelper(runner, logger)
    private val monitor = ConnectionMonitor { 100_000L }
    private val triggers = ConnectionTriggers(NotificationSettings(app.getSharedPreferences("t", 0)),
        ObserveQuickTileIsAdded(db.getQuickTileDao()), dispatchers, logger)
    private val handler = ApiResultHandler(logger)
    /**
     * A dynamic proxy that answers every BridgeEventLogger call with Unit, so repositories can log
     * events without a real logger.
     */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BridgeEventLogger::class.java)) { _, _, _ -> Unit } as BridgeEventLogger
    /**
     * Both the connection manager's bridge list and the scene repository read stored bridges
     * through this.
     */
    private val bridgeStore = BridgeDiscoverySyncer(writer, db.getBaseDao(), runner, logger)

    /**
     * Assigned in init rather than here because the objects below capture them in lambdas before
     * they exist; reading one before init finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var lights: HueLightRepository
    private lateinit var groups: HueGroupLightRepository
    private lateinit var scenes: HueSceneWithLightsRepository
    /**
     * Each sync manager gets a SyncTask that syncs lights and groups through the repositories and
     * a ScenesSyncer for scenes; every BridgeSearch lambda has an empty body.
     */
    private val syncManagerFactory = object : HueBridgeSyncManager.BridgeSyncManagerFactory {
        override fun create(id: Long, force: Boolean, state: StateFlow<ConnectionState2>, set: (ConnectionState2) -> Unit) =
            HueBridgeSyncManager(
                { bridgeId, forceSync, connectionState, setState ->
                    SyncTask({ SyncLightsAndGroups({ lights }, { groups }, dispatchers, logger) }, bridgeId, forceSync,
                        connectionState, setState, prefs, { BridgeSearch { } }, logger)
                },
                logger,
                object : ScenesSyncer.ScenesSyncerFactory {
                    override fun create(bridgeId: Long, forceSync: Boolean) =
                        ScenesSyncer({ scenes }, bridgeId, forceSync, { BridgeSearch { } }, logger)
                },
                SyncStateManager(logger, prefs, dispatchers, triggers), id, force, state, set)
    }
    /**
     * The first factory builds the BridgeService that syncedBridge gets from loadEntry, wired with
     * the sync manager factory above; the second builds a BridgeConfigService from an address and
     * three timeouts.
     */
    private val connections = HueConnectionManager(prefs, LocalBridgeListUseCase(bridgeStore, dispatchers),
        dispatchers, { db.getBaseDao() }, { db.getBridgeAuthDao() }, logger,
        { useHttps, id, ip, apiVersion, key, onState ->
            BridgeService(dispatchers, monitor, useHttps, HttpLoggingInterceptor(), syncManagerFactory, id, ip, apiVersion, key, onState, logger)
        },
        { ip, connect, read, write -> BridgeConfigService(HttpLoggingInterceptor(), logger, ip, connect, read, write) },
        triggers)
    /**
     * Renders and stores scene thumbnails; tests check contains after sync and save and call
     * renderBitmap directly.
     */
    private val bitmaps = HueSceneBitmapController(ImageStore(app, logger), logger, db.getSceneDao(), dispatchers)
    private val sceneLightStore = LocalSceneLightStore(writer, db.getSceneLightStateDao(), SceneLightStateToLight(db.getLightDao()), logger)
    /**
     * Every dependency is a lambda, so this can be built before init assigns groups and lights.
     */
    private val applyScene = ApplySceneUseCase({ groups }, { lights }, { SceneWithLightsHolder(db.getSceneWithLightsDao()) },
        { sceneLightStore }, { db.getSceneBridgeJoinDao() }, dispatchers)
    private val deleteScene = DeleteSceneUseCase({ scenes }, dispatchers)
    /**
     * Pairs the save use case with the bitmap controller, so a saved scene also gets a stored
     * bitmap.
     */
    private val saveScene = SaveSceneRequest(SaveSceneUseCase({ scenes }, dispatchers), bitmaps)
    private val filters = GroupRepository(runner, db.getBridgeElementFilterDao(), writer)
    /**
     * Lazy, so it is built on first use, which in each test comes after syncScenes; its values are
     * read through awaitMain.
     */
    private val viewModel by lazy {
        ScenesViewModel(ObserveFilterableScenesWithLights(db.getSceneWithLightsDao(), filters, dispatchers),
            ObserveBridgeElementFilters(filters, dispatchers), SaveFilters(dispatchers) { filters },
            SceneWithLightsFactory(ImageStore(app, logger)),
            ScenesFilterOptionProvider(prefs, LightFilterProvider(lights), BridgeFilterProvider(db.getBaseDao())),
            { connections }, dispatchers, LocalBridgeListUseCase(bridgeStore, dispatchers), applyScene, deleteScene)
    }

    /**
     * Runs after the property initialisers above, so connections and the stores already exist. The
     * one LocalLightStore is shared by the light and group repositories.
     */
    init {
        val lightStore = LocalLightStore(db.getLightDao(), runner, logger)
        lights = HueLightRepository(lightStore, monitor, ReturnCodeHandler(), ActionResultMapper(),
            HueLightDataSource(HueLightMapper(), NameLookup(db.getLightDao()), connections), handler, logger)
        groups = HueGroupLightRepository(LocalGroupStore(db.getGroupDao(), runner, writer, db.getAppContext(), logger), monitor,
            ReturnCodeHandler(), HueIdPoster(), logger, handler, GroupLightJoinRepository(db.getAppContext()), lightStore,
            HueGroupDataSource(HueIdLookup(db.getGroupDao()), SceneIdLookup(db.getSceneDao()), GroupWithLightIdsMapper(), connections),
            ActionResultMapper(), events, dispatchers)
        // sceneStore builds a new LocalSceneStore on each call; all of them share the database,
        // writer and bitmap controller.
        scenes = HueSceneWithLightsRepository(sceneStore(),
            sceneLightStore, LightToSceneLightState(db.getSceneLightStateDao()), handler, HueIdPoster(),
            HueSceneDataSource(SceneMapper(), SceneWithLightStatesMapper(), SceneToHueSceneWithLightStates(),
                SceneToHueSceneWithLightIds(), SceneIdLookup(db.getSceneDao()), connections),
            db.getSceneBridgeJoinDao(), { bridgeStore }, { events }, logger)
    }

    private fun sceneStore() = LocalSceneStore(db.getSceneDao(), runner, db.getSceneBridgeJoinDao(), db.getSceneLightStateDao(),
        db.getLightDao(), writer, bitmaps, logger)

    @After
    fun close() {
        bridge.stop()
        db.close()
    }

    /** A paired stand-in whose lights and groups were synced, as the app has them before the scene sync. */
    private suspend fun syncedBridge(): Long {
        // Any result other than Success makes the cast throw ClassCastException and fails the
        // test.
        val found = bridges().upsertScene(bridge.address(), 3000, 6000, 3000) as Success
        // insert returns the new row id, which every later step keys on.
        val bridgeId = db.getBaseDao().insert(Bridge.copy(found.data, 0, null, bridge.address(), null, null, null, null, false,
            null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
            null, null, null, null, 0x7FFFFFFF and 4.inv()))
        // The key is linked to the new bridge row before loadEntry is called below.
        db.getBridgeAuthDao().insert(BridgeAuth(0, bridgeId, "standin0123456789abcdef0123456789abcdef", false))
        // Lights and groups are synced before returning, so tests can look up light rows by hue
        // ids "1" to "3".
        SyncGroupsAndLightsJob((connections.loadEntry(bridgeId) as BridgeService).syncManager).run()
        return bridgeId
    }

    private fun bridges() = BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections)

    private suspend fun sceneApi(bridgeId: Long) = connections.loadEntry(bridgeId).getScenes()

    /**
     * A new syncer with forceSync false on each call; the first test runs it twice to check that
     * no rows are duplicated.
     */
    private suspend fun syncScenes(bridgeId: Long) = ScenesSyncer({ scenes }, bridgeId, false, { BridgeSearch { } }, logger).sync()

    @Test
    fun sceneSyncStoresTheScenesWithTheirLightStatesAndDefaultThumbnails() = runBlocking {
        val bridgeId = syncedBridge()
        syncScenes(bridgeId)

        // single fails unless exactly one scene was stored for the bridge.
        val stored = db.getSceneDao().getScenesOfBridge(bridgeId).single()
        assertEquals("RelaxSceneA01", stored.hueId)
        assertEquals("Relax", stored.name)
        val states = db.getSceneLightStateDao().getStatesForScene(stored.id).associateBy { it.hueLightId }
        assertEquals(80, states.getValue("1").brightness)
        assertEquals(60, states.getValue("2").brightness)
        // Each light state points at the local row of its light, found by bridge id and hue id.
        assertEquals(db.getLightDao().findByIdAndName(bridgeId, "1")!!.id, states.getValue("1").lightId)
        assertTrue(bitmaps.contains(stored))

        // A second sync keeps the row and its states instead of adding them again.
        syncScenes(bridgeId)
        // The same row id means the second sync updated the row instead of inserting it again, and
        // two states mean none were duplicated.
        assertEquals(stored.id, db.getSceneDao().getScenesOfBridge(bridgeId).single().id)
        assertEquals(2, db.getSceneLightStateDao().getStatesForScene(stored.id).size)
    }

    /** Runs the main looper until the value is there, as the app's main thread would. */
    private fun <T : Any> awaitMain(value: () -> T?): T {
        // Polls up to 500 times, at least five seconds with the 10 ms sleeps, idling the main
        // looper first so posted work runs; a non-null value returns at once.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun theScenesListShowsTheSyncedScenesWithThumbnailsAndATapAppliesOne(): Unit = runBlocking {
        val bridgeId = syncedBridge()
        syncScenes(bridgeId)

        // singleOrNull keeps the poll going while the list is empty or holds more than one scene.
        val relax = awaitMain { viewModel.scenesWithLights.value?.singleOrNull() }
        assertEquals("Relax", relax.sceneName)
        assertTrue(relax.thumbnail != null)
        assertEquals(true, awaitMain { viewModel.hasBridge.value })

        // Fetched before the tap, so the check below can read the lights straight from the bridge.
        val sofa = connections.loadEntry(bridgeId).getStatus()
        // The screen shows the outcome of each apply, which runs it.
        var applied: ApplySceneUseCase.Result? = null
        // applied is set by a callback on the main scope, so it is read through awaitMain, which
        // runs the looper.
        kotlinx.coroutines.MainScope().launchInteractor(viewModel.applyScene) { applied = it }
        viewModel.onSceneClick(relax)
        assertEquals(ApplySceneUseCase.Result(ReturnCode.SUCCESS, "Relax"), awaitMain { applied })
        // takeIf turns any brightness other than 80 into null, so the poll waits until the bridge
        // reports the recalled value.
        assertEquals(80, awaitMain { sofa.getLights().execute().body()!!.getValue("1").state!!.bri.takeIf { it == 80 } })
    }

    @Test
    fun aRoomsScenesTabListsTheScenesOfItsLightsAndAppliesOne(): Unit = runBlocking {
        val bridgeId = syncedBridge()
        syncScenes(bridgeId)
        val tab = GroupScenesViewModel(StopLightsInteractor(sceneStore(), dispatchers), SceneWithLightsFactory(ImageStore(app, logger)),
            applyScene, deleteScene)
        var applied: ApplySceneUseCase.Result? = null
        kotlinx.coroutines.MainScope().launchInteractor(tab.applySceneUseCase) { applied = it }

        // Asking for light 3 alone must give an empty list, because the synced scene holds states
        // for lights 1 and 2.
        tab.fetchScenesUseCase.run(StopLightsInteractor.Params(bridgeId, listOf("3")))
        assertEquals(emptyList<String>(), awaitMain { tab.scenes.value }.map { it.sceneName })
        tab.fetchScenesUseCase.run(StopLightsInteractor.Params(bridgeId, listOf("1", "2")))
        val relax = awaitMain { tab.scenes.value?.singleOrNull() }

        // The tap passes the listed scene's row id and name.
        tab.applyScene(relax.rowId, relax.sceneName)
        assertEquals(ApplySceneUseCase.Result(ReturnCode.SUCCESS, "Relax"), awaitMain { applied })
        // 60 is the brightness the synced scene holds for light 2.
        assertEquals(60, connections.loadEntry(bridgeId).getStatus().getLights().execute().body()!!.getValue("2").state!!.bri)
    }

    @Test
    fun theFiltersKeepTheScenesOfTheChosenLightsOrBridges() = runBlocking {
        val bridgeId = syncedBridge()
        syncScenes(bridgeId)
        val spot = db.getLightDao().findByIdAndName(bridgeId, "3")!!
        // A second scene that uses only light 3, so the light filter can tell it apart from the
        // synced scene.
        scenes.save(SceneWithLights(SceneEntity(0, "", "Cooking", 9, false, false, 0, null), listOf(SceneLight(spot))))
        // Waits until both scenes are listed before filtering.
        awaitMain { viewModel.scenesWithLights.value?.takeIf { it.size == 2 } }

        viewModel.setFilterType(FilterType.Lights)
        // An option's timestamp holds the light row id here and the bridge id below, which is how
        // the right option is found.
        val spotOption = awaitMain { viewModel.lightItems.value?.firstOrNull { it.type == FilterType.Lights && it.timestamp == spot.id } }
        viewModel.toggleItemSelection(spotOption)
        viewModel.saveSelectedFilters()
        // With light 3 selected, only the scene that uses it remains.
        assertEquals(listOf("Cooking"), awaitMain { viewModel.scenesWithLights.value?.map { it.sceneName }?.takeIf { it.size == 1 } })

        viewModel.setFilterType(FilterType.Bridges)
        val bridgeOption = awaitMain { viewModel.lightItems.value?.firstOrNull { it.type == FilterType.Bridges } }
        assertEquals(bridgeId, bridgeOption.timestamp)
        viewModel.toggleItemSelection(bridgeOption)
        viewModel.saveSelectedFilters()
        // The bridge filter lists both scenes again, since both belong to that bridge; a new
        // provider on the same preferences then reports Bridges as the primary type.
        assertEquals(listOf("Relax", "Cooking"), awaitMain { viewModel.scenesWithLights.value?.map { it.sceneName }?.takeIf { it.size == 2 } })
        assertEquals(FilterType.Bridges, ScenesFilterOptionProvider(prefs, LightFilterProvider(lights), BridgeFilterProvider(db.getBaseDao())).primary)
    }

    @Test
    fun applyRecallsTheSceneOnTheBridgeAndStoresItsLightStates() = runBlocking {
        val bridgeId = syncedBridge()
        syncScenes(bridgeId)
        val relax = db.getSceneDao().getScenesOfBridge(bridgeId).single()

        // The use case is invoked directly with the scene row id and name, outside any view model.
        val result = applyScene(ApplySceneUseCase.Params(relax.id, "Relax"))

        assertEquals(ApplySceneUseCase.Result(ReturnCode.SUCCESS, "Relax"), result)
        val onBridge = connections.loadEntry(bridgeId).getStatus().getLights().execute().body()!!
        assertEquals(80, onBridge.getValue("1").state!!.bri)
        assertEquals(true, onBridge.getValue("2").state!!.on)
        // The local light row is updated as well, to the brightness the scene holds for light 2.
        assertEquals(60, db.getLightDao().findByIdAndName(bridgeId, "2")!!.brightness)

        // A bridge that does not answer gives the no-connection outcome.
        bridge.stop()
        assertEquals(ReturnCode.CONNECTION_FAILED, applyScene(ApplySceneUseCase.Params(relax.id, "Relax")).returnCode)
    }

    @Test
    fun aSceneStoredOnlyLocallyIsAppliedLightByLight() = runBlocking {
        val bridgeId = syncedBridge()
        val lamp = db.getLightDao().findByIdAndName(bridgeId, "2")!!
        // The first element of the pair that save returns is used as the scene row id.
        val sceneId = scenes.save(SceneWithLights(SceneEntity(0, "", "Local", 1, false, false, 0, null),
            listOf(SceneLight(lamp, isOn = true, brightness = 33)))).first
        // Removing this bridge's scene links leaves the scene stored only locally; the apply below
        // must still bring light 2 on at 33.
        db.getSceneBridgeJoinDao().getByBridgeId(bridgeId).forEach { db.getSceneBridgeJoinDao().delete(it) }

        assertEquals(ReturnCode.SUCCESS, applyScene(ApplySceneUseCase.Params(sceneId, "Local")).returnCode)
        val onBridge = connections.loadEntry(bridgeId).getStatus().getLights().execute().body()!!.getValue("2").state!!
        assertEquals(33, onBridge.bri)
        assertEquals(true, onBridge.on)
    }

    @Test
    fun createAndDeleteRoundTrip() = runBlocking {
        val bridgeId = syncedBridge()
        val lamp = db.getLightDao().findByIdAndName(bridgeId, "3")!!
        val evening = SceneWithLights(SceneEntity(0, "", "Evening", 1, false, false, 0, null),
            listOf(SceneLight(lamp, brightness = 40)))

        // With both image arguments null, the scene is still saved with a bitmap, as the contains
        // check below shows.
        assertEquals(ReturnCode.SUCCESS, saveScene.processImage(evening, null, null))

        val stored = db.getSceneDao().getScenesOfBridge(bridgeId).single()
        // Reads the scene back from the bridge by the hue id the save stored, to check it was
        // created there with light 3 only.
        val onBridge = sceneApi(bridgeId).getScene(stored.hueId).execute().body()!!
        assertEquals("Evening", onBridge.name)
        assertEquals(listOf("3"), onBridge.lights)
        assertEquals(listOf(lamp.id), db.getSceneLightStateDao().getStatesForScene(stored.id).map { it.lightId })
        assertTrue(bitmaps.contains(stored))

        assertEquals(DeleteSceneUseCase.Result(ReturnCode.SUCCESS, "Evening"),
            deleteScene(DeleteSceneUseCase.Params(stored.id, "Evening")))
        // Deletion removes the scene row, its light states and the scene on the bridge.
        assertTrue(db.getSceneDao().getScenesOfBridge(bridgeId).isEmpty())
        assertTrue(db.getSceneLightStateDao().getStatesForScene(stored.id).isEmpty())
        assertFalse(stored.hueId in sceneApi(bridgeId).getScenes().execute().body()!!)
    }

    @Test
    fun theEditorSendsLightChangesLiveAsksForANameAndSavesTheSceneWithItsPicture() = runBlocking {
        val bridgeId = syncedBridge()
        val sofa = db.getLightDao().findByIdAndName(bridgeId, "1")!!
        val spot = db.getLightDao().findByIdAndName(bridgeId, "3")!!
        val editor = SceneDetailViewModel(lights, sceneStore(), saveScene, logger, dispatchers)
        val status = connections.loadEntry(bridgeId).getStatus()
        val onBridge = { status.getLights().execute().body()!! }

        // Both lights are loaded by row id; the changes below reach the bridge at once, before any
        // save.
        editor.loadLights(longArrayOf(sofa.id, spot.id))
        assertEquals(2, editor.headerEvents.value)
        // Brightness 50 goes to both loaded lights, then the toggle turns light 3 off.
        editor.changeBrightness(50)
        editor.toggleLights(listOf(spot.id))
        assertEquals(listOf(50, 50), onBridge().let { listOf(it.getValue("1").state!!.bri, it.getValue("3").state!!.bri) })
        assertEquals(false, onBridge().getValue("3").state!!.on)

        // Without a name the save stops at state 1; once a name and picture are set, the second
        // save reaches state 3.
        editor.saveScene()
        assertEquals(1, editor.state.value!!.value)
        editor.setName("Evening")
        val picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        // The rectangle is stored on the scene row, and the image version becomes 1.
        editor.setPicture(picture, picture, PictureRect(1, 2, 30, 40))
        editor.saveScene()
        assertEquals(3, editor.state.value!!.value)

        val stored = db.getSceneDao().getScenesOfBridge(bridgeId).single()
        assertEquals("Evening", stored.name)
        assertEquals(PictureRect(1, 2, 30, 40), stored.pictureRect)
        assertEquals(1L, stored.sceneImageVersion)
        assertTrue(bitmaps.contains(stored))
        val states = db.getSceneLightStateDao().getStatesForScene(stored.id).associateBy { it.hueLightId }
        // The saved states match what was sent live: light 3 off and light 1 at 50.
        assertEquals(false, states.getValue("3").isOn)
        assertEquals(50, states.getValue("1").brightness)
        val sceneOnBridge = sceneApi(bridgeId).getScene(stored.hueId).execute().body()!!
        assertEquals(listOf("1", "3"), sceneOnBridge.lights)
        assertEquals(50, sceneOnBridge.lightStates!!.getValue("1").bri)
    }

    @Test
    fun aSceneOfLightsOnTwoBridgesIsSavedOnlyHere() = runBlocking {
        val bridgeId = syncedBridge()
        val sofa = db.getLightDao().findByIdAndName(bridgeId, "1")!!
        // A second stored bridge with a light of its own.
        val second = db.getBaseDao().insert(Bridge.copy(db.getBaseDao().getById(bridgeId)!!.apply { hueId = "second" }, 0, null, null,
            null, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false,
            null, null, null, false, null, null, null, null, 0x7FFFFFFF and 1.inv()))
        // id 0 gives the copied light a new row under the second bridge; insert returns that row
        // id.
        val otherLamp = db.getLightDao().insert(sofa.copy(id = 0, bridgeId = second))
        val editor = SceneDetailViewModel(lights, sceneStore(), saveScene, logger, dispatchers)

        editor.loadLights(longArrayOf(sofa.id, otherLamp))
        editor.setName("Both")
        editor.saveScene()
        assertEquals(3, editor.state.value!!.value)
        // The stored hue id is empty and the bridge still holds only the synced scene, so a scene
        // spanning two bridges is kept only in the database.
        assertEquals("", db.query("SELECT hueId FROM scenes WHERE name = ?", arrayOf("Both")).use { it.moveToFirst(); it.getString(0) })
        assertEquals(setOf("RelaxSceneA01"), sceneApi(bridgeId).getScenes().execute().body()!!.keys)
    }

    @Test
    fun aSceneWithoutABridgeLinkIsNotDeleted() = runBlocking {
        val bridgeId = syncedBridge()
        val lamp = db.getLightDao().findByIdAndName(bridgeId, "1")!!
        val sceneId = scenes.save(SceneWithLights(SceneEntity(0, "", "Local", 1, false, false, 0, null), listOf(SceneLight(lamp)))).first
        db.getSceneBridgeJoinDao().getByBridgeId(bridgeId).forEach { db.getSceneBridgeJoinDao().delete(it) }

        // Without a scene-bridge link, deletion gives ERROR and the row stays.
        assertEquals(ReturnCode.ERROR, deleteScene(DeleteSceneUseCase.Params(sceneId, "Local")).returnCode)
        assertEquals("Local", db.getSceneWithLightsDao().getById(sceneId)!!.scene.name)
    }

    @Test
    fun theDefaultThumbnailHasABandInTheColourOfEachLight() {
        // ARGB colours; toInt keeps the bits of the unsigned hex literal.
        val red = 0xFFFF0000.toInt()
        val blue = 0xFF0000FF.toInt()
        // States for lights 1 to 3; the second light is off.
        val thumbnail = bitmaps.renderBitmap(listOf(
            SceneLightState(0, 1, 1, "1", 1, 200, true, red),
            SceneLightState(0, 1, 2, "2", 1, 200, false, blue),
            SceneLightState(0, 1, 3, "3", 1, 200, true, blue)))

        // The left edge shows the first light's red, pixel column 50 is black for the light that
        // is off, and column 99 shows the third light's blue.
        assertEquals(red, thumbnail.getPixel(0, 50))
        assertEquals(0xFF000000.toInt(), thumbnail.getPixel(50, 50))
        assertEquals(blue, thumbnail.getPixel(99, 0))
    }
}
