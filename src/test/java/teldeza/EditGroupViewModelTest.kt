package teldeza

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating and changing a room in its editor, below the editor's fragments. */
@RunWith(RobolectricTestRunner::class)
class EditGroupViewModelTest {
    private val f = GroupsFixture().apply { pairAndSync() }
    private val factory = GroupClassFactory()

    /**
     * Built through the fixture's store with the fixture's repositories and connection manager;
     * the permanent observer keeps lightsWithState active, as the tests only read its value.
     */
    private fun viewModel() = f.viewModel {
        EditGroupViewModel(LocalBridgeListUseCase(BridgeDiscoverySyncer(f.writer, f.db.getBaseDao(), f.runner, f.logger), f.dispatchers),
            LightsFlowUseCase(f.lights, f.dispatchers), factory, GroupDetailFlowUseCase(f.db.getAppContext(), f.dispatchers),
            f.connections, ActionManager(), SaveGroup({ f.groups }, f.dispatchers))
    }.also { it.lightsWithState.observeForever {} }

    /** As EditGroupActivity starts without group_id, and the type screen picks a room. */
    private fun newRoom() = viewModel().also { vm ->
        vm.changed.value = true
        vm.groupDetail.value = factory.create(GroupClass.LIVING_ROOM)
        vm.observeBridgeWithAuths.run(Unit)
        vm.setGroupType(ResourceType.ROOM)
        f.await<List<LightItemWrapper>> { vm.lightsWithState.value?.takeIf { it.size == 3 } }
    }

    private fun bridgeGroups() = runBlocking {
        (f.connections.loadEntry(f.bridgeId) as BridgeService).getSession().getGroups().execute().body()!!
    }

    @After
    fun close() = f.close()

    @Test
    fun aNewRoomIsCreatedOnTheBridgeWithItsLights() {
        val vm = newRoom()
        vm.group.value!!.name = "Desk"
        vm.toggleLight(f.light("3").id)
        vm.saveGroup()
        f.await { vm.saveState.value?.takeIf { it == EditGroupViewModel.EditState.Saved } }

        val created = bridgeGroups().values.single { it.name == "Desk" }
        assertEquals(listOf("3"), created.lights)
        // The class picked through the factory reaches the bridge as room class text: LIVING_ROOM
        // as Living room here, OFFICE as Office in the next test.
        assertEquals("Room", created.type)
        assertEquals("Living room", created.roomClass)
        val stored = runBlocking { f.db.getGroupDao().getGroups(f.bridgeId) }.single { it.name == "Desk" }
        assertEquals(listOf(f.light("3").id), runBlocking { f.db.getAppContext().getLightsByGroupId(stored.groupId) }.map { it.id })
    }

    @Test
    fun aRoomIsRenamedAndGetsOtherLightsAndClass() {
        val vm = viewModel()
        // The reverse of newRoom: changed is false and group 2 is loaded by its local id.
        vm.changed.value = false
        vm.observeGroupDetail.run(GroupLoadRequest.ById(f.group("2").groupId))
        f.await { vm.lightsWithState.value?.takeIf { it.size == 3 } }
        // Group 2 starts with light 3 only, so toggling light 2 adds it.
        assertEquals(listOf(f.light("3").id), vm.selectedIds)

        vm.group.value!!.name = "Cooking"
        vm.toggleLight(f.light("2").id)
        vm.groupDetail.value = factory.create(GroupClass.OFFICE)
        vm.saveGroup()
        f.await { vm.saveState.value?.takeIf { it == EditGroupViewModel.EditState.Saved } }

        val kitchen = bridgeGroups().getValue("2")
        assertEquals("Cooking", kitchen.name)
        assertEquals(setOf("2", "3"), kitchen.lights!!.toSet())
        assertEquals("Office", kitchen.roomClass)
        assertEquals(GroupClass.OFFICE, f.group("2").groupClass)
    }

    /** A room needs at least one light; choosing one clears the warning. */
    @Test
    fun savingWithoutLightsIsRefused() {
        val vm = newRoom()
        vm.group.value!!.name = "Empty"
        vm.saveGroup()
        f.await { vm.saveState.value?.takeIf { it == EditGroupViewModel.EditState.ErrorNoLightsSelected } }
        vm.toggleLight(f.light("1").id)
        assertEquals(EditGroupViewModel.EditState.Idle, vm.saveState.value)
        assertEquals(2, bridgeGroups().size)
    }
}
