/*
 * Checks the Room database's DAOs directly, on a fresh in-memory database for each test. It covers
 * bridges with and without auth, lights and groups kept per bridge with their join rows, scene
 * updates and deletes with their light states, and quick tiles with their actions. Every row is
 * inserted with id 0, and the tests use the ids the inserts return.
 */
package teldeza

import androidx.room.Room
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FenlaLiaRoomDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FenlaLiaRoomDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * A bridge row at a loopback address with hueId passed in two places; the other fields are
     * null, 0 or false.
     */
    private fun bridge(hueId: String) = Bridge(0, hueId, "127.0.0.1", hueId, null, null, null, false, null, null,
        null, 0, null, null, null, null, null, null, "1.20.0", null, null, false, false, null, null, null, false,
        null, null, null, null)

    /**
     * A light of the given bridge with fixed model values; only its bridge and hue id vary.
     */
    private fun light(bridgeId: Long, hueId: String) =
        LightEntity(0, hueId, bridgeId, "Light $hueId", "LCT001", "1", 3, 100, true, 0, true, LightMode.HOME_AUTOMATION, "bulb")

    @Test
    fun bridgesComeBackWithTheirOwnIdAndAuth() = runBlocking {
        val unpaired = db.getBridgeDao().insert(bridge("a"))
        val paired = db.getBridgeDao().insert(bridge("b"))
        db.getBridgeAuthDao().insert(BridgeAuth(0, paired, "key", false))

        val read = db.getBaseDao().getAllWithAuth().first()

        // Bridges come back in insertion order. The unpaired one has no auth, and the paired one's
        // auth row, inserted with id 0, reads back with id 1, the first id in a fresh table.
        assertEquals(listOf(unpaired, paired), read.map { it.bridge.id })
        assertNull(read[0].bridgeAuth)
        assertEquals(BridgeAuth(1, paired, "key", false), read[1].bridgeAuth)
        assertEquals(listOf(unpaired), db.getBridgeDao().getIdsWithoutAuth())
    }

    @Test
    fun lightsGroupsAndTheirLinksAreKeptPerBridge() = runBlocking {
        val first = db.getBridgeDao().insert(bridge("a"))
        val second = db.getBridgeDao().insert(bridge("b"))
        val lamp = db.getLightDao().insert(light(first, "1"))
        db.getLightDao().insert(light(first, "2"))
        // Hue id 1 now exists under both bridges, so lookups must go by bridge; the room below
        // belongs to the first bridge only.
        db.getLightDao().insert(light(second, "1"))
        val room = db.getGroupDao().insert(HueGroup2(0, "1", first, "Room", ResourceType.ROOM, GroupClass.KITCHEN, 1, false, false))
        db.getAppContext().insert(GroupLightEntity(groupId = room, lightId = lamp))

        assertEquals(listOf("1", "2"), db.getLightDao().getAllByParentId(first).map { it.hueId })
        assertEquals(GroupClass.KITCHEN, db.getGroupDao().getGroup(first, "1")!!.groupClass)
        assertEquals(emptyList<HueGroup2>(), db.getGroupDao().getGroups(second))
        assertEquals(listOf(lamp), db.getAppContext().getLightsByGroupId(room).map { it.id })
        // getAllGroups emits the one group, with the light ids taken from its join rows.
        assertEquals(listOf(lamp), db.getAppContext().getAllGroups().first().single().lightIds)
    }

    @Test
    fun sceneWritesChangeTheSceneTheyAreGiven() = runBlocking {
        val bridgeId = db.getBridgeDao().insert(bridge("a"))
        val lightId = db.getLightDao().insert(light(bridgeId, "1"))
        val scene = SceneEntity(0, "s1", "Evening", 1, false, false, 0, PictureRect(1, 2, 3, 4))
        val sceneId = db.getSceneDao().insert(scene)
        // A light state at brightness 50, tied to the bridge, the light and the new scene id.
        db.getSceneLightStateDao().insert(BridgeAuthRecord(0, bridgeId, lightId, "1", sceneId, 50, true, 7))

        // The update goes through the scenes-with-lights DAO on a copy carrying the new id; the
        // rename is kept and the picture rect stays as inserted.
        db.getSceneWithLightsDao().update(scene.copy(id = sceneId, name = "Night"))
        val read = db.getSceneWithLightsDao().getById(sceneId)!!
        assertEquals("Night", read.scene.name)
        assertEquals(PictureRect(1, 2, 3, 4), read.scene.pictureRect)
        assertEquals(listOf(50), read.items.map { it.brightness })

        // Delete reports one row; afterwards neither the scene's hue id nor any of its light
        // states are read back.
        assertEquals(1, db.getSceneDao().delete(read.scene))
        assertNull(db.getSceneDao().getHueIdById(sceneId))
        assertEquals(emptyList<BridgeAuthRecord>(), db.getSceneLightStateDao().getStatesForScene(sceneId))
    }

    @Test
    fun quickTilesAreReadWithTheirActions() = runBlocking {
        val tileId = db.getQuickTileDao().insert(QuickTile(0, "tile1", 5, TargetType.Group, "Kitchen", true, "ic"))
        db.getQuickTileActionDao().insert(QuickTileAction(0, tileId, ActionType.SCENES, 2))

        assertEquals(tileId, db.getQuickTileDao().getByQuickTileId("tile1")!!.id)
        val withActions = db.getQuickTileDao().observeWithActionsByQuickTileId("tile1").first()
        assertEquals(listOf(ActionType.SCENES), withActions.actions.map { it.type })
    }
}
