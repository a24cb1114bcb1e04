/*
 * Runs the sample-data use case on the fixture's database, checks the demo bridges and lights it
 * stores and that their calls are answered by a mock interceptor, then runs the bridge cleanup and
 * checks that no bridge rows remain. The order matters: the cleanup must see the rows the sample
 * data wrote.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.group.GroupState
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sample data from the settings: demo bridges that are answered by the app itself, and their removal. */
@RunWith(RobolectricTestRunner::class)
internal class SampleDataTest : BridgesFixture() {
    /**
     * Image hooks that do nothing and always report no image, so the sample data is written
     * without storing pictures.
     */
    private val noImages = object : HueTargetCommands {
        override suspend fun applyCommands(hueTarget: SceneEntity, hueCommands: List<BridgeAuthRecord>) {}
        override fun clear(hueTarget: SceneEntity) {}
        override fun contains(hueTarget: SceneEntity) = false
    }

    @Test
    fun demoBridgesAreAnsweredLocallyAndRemovedAgain() = runBlocking {
        // Each DAO is wrapped in Lazy and fetched only when the use case asks for it; invoking
        // with Unit runs the use case once.
        SampleDataInteractor(dispatchers, Lazy { db.getBaseDao() }, Lazy { db.getBridgeAuthDao() }, Lazy { db.getLightDao() },
            Lazy { db.getGroupDao() }, Lazy { db.getAppContext() }, Lazy { db.getSceneDao() }, Lazy { db.getSceneBridgeJoinDao() },
            Lazy { db.getSceneLightStateDao() }, Lazy { noImages })(Unit)
        val demo = db.getBridgeAuthDao().getBridgesByKey("this-is-a-demo-bridge-key")
        // Sorting keeps the check independent of the order the DAO returns the rows in.
        assertEquals(listOf("192.168.1.120", "192.168.1.121", "192.168.1.43"), demo.map { it.ip }.sorted())
        assertEquals(6, db.getLightDao().getAllByParentId(demo.first { it.ip == "192.168.1.120" }.id).size)

        // The demo key puts the mock interceptor first: no call leaves for the demo addresses.
        val service = connections.loadEntry(demo.first().id) as BridgeService
        val client = service.retrofit.callFactory() as OkHttpClient
        assertTrue(client.interceptors().first() is MockSceneInterceptor)
        // The call goes through Retrofit like a real request, and the two-entry answer comes from
        // the mock.
        val answer = service.getSession().setGroupState("1", GroupState(on = false)).execute().body()!!
        assertEquals(2, answer.size)

        // Afterwards both the lookup by the demo key and the sorted base bridge list must be
        // empty.
        BridgeCleanup(dispatchers, Lazy { db.getBridgeAuthDao() }, deleteBridges)(Unit)
        assertTrue(db.getBridgeAuthDao().getBridgesByKey("this-is-a-demo-bridge-key").isEmpty())
        assertTrue(db.getBaseDao().getAllSorted().isEmpty())
    }
}
