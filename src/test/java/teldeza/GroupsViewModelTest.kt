/*
 * Tests GroupsViewModel, which backs the home screen's rooms list, with no fragment. viewModel()
 * wires it by hand from real repositories and use cases over the database, runner and bridge
 * connections of a GroupsFixture. Each call builds a fresh model, so one built before
 * f.pairAndSync() lists nothing and one built after lists the synced rooms. Two tests drive the
 * model and then read both the bridge's light state and the stored lights. The third emits to
 * SetGroupBrightness directly, through a proxy repository that records each brightness it is sent.
 */
package teldeza

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rooms list of the home screen, below its fragment, against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest {
    private val f = GroupsFixture()

    /**
     * A fixed filter provider: Bridges is the only and the primary option, a selection is not
     * saved, and generate yields no entities.
     */
    private val filters = object : FilterOptionProvider {
        override fun getPrimary() = FilterType.Bridges
        override fun getAll() = listOf(FilterType.Bridges)
        override fun saveSelected(filterType: FilterType) {}
        override suspend fun generate(filterType: FilterType, filters: List<BridgeElementFilter>) = emptyList<AbstractEntity>()
    }

    private fun viewModel() = f.viewModel {
        val repository = GroupRepository(f.runner, f.db.getBridgeElementFilterDao(), f.writer)
        // Built once per view model and handed over through a lambda, so every request for the
        // coordinator gets this one instance.
        val coordinator = LightPositionCoordinator(GroupEntryDao(f.db.getGroupDao(), f.db.getAppContext(), f.runner), { ToggleGroupForIdOnly({ f.groups }, { f.joins }, f.dispatchers) },
            { SetLightsUseCase({ f.lights }, f.dispatchers) },
            { SetGroupBrightness({ f.groups }, { f.logger }, f.dispatchers) },
            { SetLightsBrightnessParams({ f.lights }, f.dispatchers) }, f.connections, f.logger, f.dispatchers)
        GroupsViewModel(f.logger, f.dispatchers, { coordinator },
            GroupLightUseCase(f.joins, repository, f.lights, EmptyHolder2(), f.dispatchers),
            GroupWithLightsFactory(f.connections), ObserveBridgeElementFilters(repository, f.dispatchers),
            { StopLightSyncUseCase() }, { SaveFilters(f.dispatchers, { repository }) }, GroupItemSyncer(), f.connections,
            LocalBridgeListUseCase(BridgeDiscoverySyncer(f.writer, f.db.getBaseDao(), f.runner, f.logger), f.dispatchers), filters)
    }

    @After
    fun close() = f.close()

    @Test
    fun theRoomsOfThePairedBridgeAreListedAndNoneBeforePairing() {
        val empty = viewModel()
        assertTrue(f.await { empty.groups.value }.isEmpty())

        f.pairAndSync()
        val vm = viewModel()
        // takeIf gives null until exactly two rooms are listed, so the wait goes on past any
        // earlier emission.
        val rooms = f.await { vm.groups.value?.takeIf { it.size == 2 } }
        assertEquals(setOf("Living room", "Kitchen"), rooms.map { it.groupName }.toSet())
        val living = rooms.first { it.groupName == "Living room" }
        assertEquals(setOf(f.light("1").id, f.light("2").id), living.lightIds.toSet())
        assertTrue(living.state.effectiveOn)
    }

    @Test
    fun aRoomIsSwitchedAndDimmedFromItsCard() {
        f.pairAndSync()
        val vm = viewModel()
        val kitchen = f.await { vm.groups.value?.firstOrNull { it.groupName == "Kitchen" } }

        vm.toggleLights(kitchen.lightIds)
        // Waits first on the bridge's answer and then on the stored light row, so the toggle is
        // checked in both places.
        f.await { f.bridgeLightState("3").on?.takeIf { !it } }
        f.await { f.light("3").takeIf { !it.isOn } }

        val living = vm.groups.value!!.first { it.groupName == "Living room" }
        vm.setBrightness(living.lightIds, 100)
        f.await { f.bridgeLightState("1").bri?.takeIf { it == 100 } }
        assertEquals(100, f.bridgeLightState("2").bri)
    }

    /** Slider moves within one throttle window reach the bridge once, with the last value. */
    @Test
    fun groupBrightnessIsThrottled() = runBlocking {
        val calls = mutableListOf<Int>()
        // Answers every call with a single SUCCESS and records the third argument of each
        // setBrightness call; the lock guards the list against the threads the use case runs on.
        val repository = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GroupLightRepository::class.java)) { _, method, args ->
            if (method.name == "setBrightness") synchronized(calls) { calls.add(args[2] as Int) }
            listOf(ReturnCode.SUCCESS)
        } as GroupLightRepository
        val setBrightness = SetGroupBrightness({ repository }, { f.logger }, f.dispatchers)
        // Five emits in one burst (10, 20, 30, 40, 50), of which only 50 is expected to reach the
        // repository.
        for (brightness in 10..50 step 10) setBrightness.emit(SetGroupBrightness.Params(1, 1, brightness, null, EventSource.APP, true))
        // Gives the throttle window time to close before the recorded calls are read.
        Thread.sleep(1500)
        assertEquals(listOf(50), synchronized(calls) { calls.toList() })
    }
}
