package teldeza

import android.graphics.Color
import android.view.LayoutInflater
import app.fenlalia.hueApi.domain.entities.light.HueLightState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room's detail screen below its activity: header, lights section and colour wheel. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailViewModelTest {
    private val f = GroupsFixture().apply { pairAndSync() }

    /** GroupDetailControllerImpl waits for the scene light store; its light calls go to this controller. */
    private val lightController = LightControllerImpl<LightItemModel>(SetLightsColorUseCase({ f.lights }, f.dispatchers),
        SetLightsBrightnessParams({ f.lights }, f.dispatchers), SetLightsUseCase({ f.lights }, f.dispatchers))
    private val controller = object : GroupDetailController<LightItemModel>, LightController<LightItemModel> by lightController {
        override fun attach(viewModel: GroupDetailViewModel) {
            lightController.lightContainer = viewModel
        }

        override suspend fun setStateForScene(sceneId: Long, sceneName: String) = error("scenes")
    }

    private fun open(hueId: String): Pair<GroupDetailViewModel, LightGroup> {
        val vm = f.viewModel {
            GroupDetailViewModel(f.dispatchers, ObserveGroupDetail(f.db.getAppContext(), f.dispatchers), GroupWithLightsFactory(f.connections),
                LightFactory(), controller, DeleteGroup({ f.groups }, f.dispatchers), f.logger, VibrateUtils(f.app), f.connections, ActionManager())
        }
        vm.observeGroupDetail(f.group(hueId).groupId)
        // Returns the first non-null group state the view model publishes.
        return vm to f.await { vm.groupDetailState.value }
    }

    @After
    fun close() = f.close()

    @Test
    fun theHeaderShowsTheRoomAndSwitchesAndDimsAllItsLights() = runBlocking {
        val (vm, living) = open("1")
        assertEquals("Living room", living.name)
        // The group's lights are matched by lightId, which holds the lamp names here.
        assertEquals(setOf("Sofa lamp", "Reading lamp"), living.lights.map { it.lightId }.toSet())
        assertTrue(living.state.effectiveOn)

        // With both lamps passed, the toggle turns both off, as the group started out on.
        vm.toggleLights(vm.getSelectedLights().map { it.timestamp })
        assertEquals(false, f.bridgeLightState("1").on)
        assertEquals(false, f.bridgeLightState("2").on)

        vm.changeBrightness(90, vm.getSelectedLights().map { it.timestamp }, true)
        assertEquals(90, f.bridgeLightState("1").bri)
        assertEquals(90, f.bridgeLightState("2").bri)
    }

    @Test
    fun aSingleLightIsSwitchedAndDimmed() = runBlocking {
        val (vm, _) = open("1")
        val reading = f.light("2").id
        // Only the reading lamp is selected, so the calls below leave the sofa lamp as it was:
        // still on, at brightness 200.
        vm.selectionListener.onIdsSelected(listOf(reading), true)
        assertEquals(listOf(reading), vm.getSelectedLights().map { it.timestamp })

        vm.toggleLights(listOf(reading))
        assertEquals(true, f.bridgeLightState("2").on)
        assertEquals(true, f.bridgeLightState("1").on)
        vm.changeBrightness(30, listOf(reading), true)
        assertEquals(30, f.bridgeLightState("2").bri)
        assertEquals(200, f.bridgeLightState("1").bri)
        assertEquals(30, f.await { f.light("2").takeIf { it.brightness == 30 } }.brightness)
    }

    /** A wheel selector, made as GroupColorWheelLoader makes it, reports its colour to the room. */
    @Test
    fun theWheelSetsAColourLampsColourAndAWhiteLampsTemperature() = runBlocking {
        val inflater = LayoutInflater.from(f.app)
        val (living, livingGroup) = open("1")
        val sofa = livingGroup.lights.first { it.getLightId() == "Sofa lamp" }
        // seekToIndex with an RGB colour sends the sofa lamp the xy that ColorConverter computes
        // for that colour and model LCT015.
        ColorSelector(inflater, sofa, living.selectionListener).seekToIndex(Color.rgb(255, 120, 0))
        val xy = f.bridgeLightState("1").xy!!
        assertEquals(ColorConverter.calculateXY(Color.rgb(255, 120, 0), "LCT015").toList(), xy)

        val (kitchen, kitchenGroup) = open("2")
        ColorSelector(inflater, kitchenGroup.lights.single(), kitchen.selectionListener).seekToIndex(Color.rgb(255, 180, 100))
        val ct = f.bridgeLightState("3").ct!!
        // Light 3 is the kitchen's single lamp; its colour temperature has to move off 300 and
        // stay within 153..500.
        assertNotEquals(300, ct)
        assertTrue(ct in 153..500)
    }

    /** The detail menu's delete, once its dialog is confirmed. */
    @Test
    fun aRoomIsDeletedFromItsDetail() = runBlocking {
        val (vm, living) = open("1")
        deleteGroupContinuation(living, vm)
        val result = f.await { vm.deleteResults.value }
        assertEquals(DeleteGroup.Result(ReturnCode.SUCCESS, "Living room"), result)
        assertEquals(null, f.db.getGroupDao().getGroup(living.groupId))
        assertTrue("1" !in (f.connections.loadEntry(f.bridgeId) as BridgeService).getSession().getGroups().execute().body()!!)
    }

    /** A colour sent to a lamp comes back from its xy as about the same colour. */
    @Test
    fun colourConversionRoundTrip() {
        for (color in listOf(Color.rgb(255, 120, 0), Color.rgb(40, 90, 255), Color.rgb(255, 255, 255))) {
            val xy = ColorConverter.calculateXY(color, "LCT015")
            val back = LightColorConverter.toColorInt(HueLightState(xy = xy.toList(), colormode = "xy"), "LCT015")
            // Compares red, green and blue in turn: for rgb(255, 120, 0) the shifts 16, 8 and 0
            // give 255, 120 and 0, and each may differ by up to 25.
            for (shift in listOf(16, 8, 0)) {
                assertEquals((color shr shift and 0xFF).toDouble(), (back shr shift and 0xFF).toDouble(), 25.0)
            }
        }
    }

    /** A lamp in hs mode with a hue just below the wrap shows red, as at hue 0. */
    @Test
    fun aHueJustBelowTheWrapIsRed() {
        // Saturation is 254 in both calls, so only the hue differs.
        val red = LightColorConverter.toColorInt(HueLightState(hue = 0, sat = 254, colormode = "hs"), "")
        assertEquals(red, LightColorConverter.toColorInt(HueLightState(hue = 65533, sat = 254, colormode = "hs"), ""))
    }
}
