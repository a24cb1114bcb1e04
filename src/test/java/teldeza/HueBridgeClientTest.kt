/*
 * Drives the Retrofit interfaces built by HueBridgeClient and BridgeConfigService against the
 * BridgeStandIn bridge over HTTP, with one bridge per test that is stopped after it. client()
 * builds a HueBridgeClient for that bridge with a given key and counts PUT requests in puts
 * through the onPutRequest override. The tests cover parsing into the hue entities, PUTs showing
 * in the next GET, a scene's create and delete, bridge errors and the discovery address. handled()
 * turns an error response into the ReturnCode that ApiResultHandler gives.
 */
package teldeza

import app.fenlalia.base.data.entities.ResponseErrorResult
import app.fenlalia.hueApi.domain.entities.HueAuthorize
import app.fenlalia.hueApi.domain.entities.group.GroupState
import app.fenlalia.hueApi.domain.entities.light.HueLightState
import app.fenlalia.hueApi.domain.entities.scene.HueScene
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HueBridgeClientTest {
    private val bridge = BridgeStandIn(0)
    private val logger = Logger3()
    /**
     * JUnit makes a new instance per test, so the count starts at 0 in each test and adds up over
     * every client that test builds.
     */
    private var puts = 0

    /**
     * The default key is a username the bridge accepts; an unknown key such as "not-a-user" gets
     * an unauthorised-user error instead.
     */
    private fun client(key: String = "standin0123456789abcdef0123456789abcdef") =
        object : HueBridgeClient(HttpLoggingInterceptor(), logger, false, false, bridge.address(), key, 0, 0, 0, 448) {
            override fun onPutRequest() {
                puts++
            }
        }.retrofit

    @After
    fun stopBridge() = bridge.stop()

    @Test
    fun lightsGroupsAndScenesParseIntoTheEntities() {
        val retrofit = client()
        val lights = retrofit.create(HueLightApi::class.java).getLights().execute().body()!!
        val groups = retrofit.create(GroupApi::class.java).getGroups().execute().body()!!
        val scenes = retrofit.create(SceneApi::class.java)

        assertEquals(listOf("1", "2", "3"), lights.keys.toList())
        assertEquals(200, lights.getValue("1").state!!.bri)
        assertEquals(listOf(0.4573f, 0.41f), lights.getValue("1").state!!.xy)
        assertEquals("classicbulb", lights.getValue("2").config!!.archetype)
        assertEquals(listOf("1", "2"), groups.getValue("1").lights)
        assertEquals("Living room", groups.getValue("1").roomClass)
        assertTrue(groups.getValue("1").powerState!!.isAnyOn)
        // The scene list leaves lightStates out (null); only a GET of one scene by its id carries
        // them, as the next line shows.
        assertNull(scenes.getScenes().execute().body()!!.getValue("RelaxSceneA01").lightStates)
        assertEquals(60, scenes.getScene("RelaxSceneA01").execute().body()!!.lightStates!!.getValue("2").bri)
    }

    @Test
    fun putsReachTheBridgeAndShowInTheNextGet() {
        val retrofit = client()
        val lightApi = retrofit.create(HueLightApi::class.java)
        val groupApi = retrofit.create(GroupApi::class.java)

        val answer = lightApi.setState("3", HueLightState(bri = 10)).execute().body()!!
        // The bridge answers a PUT with the changed resource's path, and the value comes back as
        // the Double 10.0 although 10 was sent.
        assertEquals(mapOf("/lights/3/state/bri" to 10.0), answer.single().successPut)
        assertEquals(10, lightApi.getLights().execute().body()!!.getValue("3").state!!.bri)

        groupApi.setGroupState("1", GroupState(on = false)).execute()
        assertFalse(groupApi.getGroups().execute().body()!!.getValue("1").powerState!!.isAnyOn)

        // Group 0 with a scene recalls that scene: light 1, switched off by the group 1 PUT above,
        // is on again at brightness 80.
        groupApi.setGroupState("0", GroupState(scene = "RelaxSceneA01")).execute()
        val recalled = lightApi.getLights().execute().body()!!
        assertEquals(true, recalled.getValue("1").state!!.on)
        assertEquals(80, recalled.getValue("1").state!!.bri)
        // The three PUTs are setState and the two setGroupState calls; GETs leave the count alone.
        assertEquals(3, puts)
    }

    @Test
    fun sceneCreateAndDeleteRoundTrip() {
        val sceneApi = client().create(SceneApi::class.java)
        val scene = HueScene(name = "Evening", lights = listOf("1", "3"), recycle = false,
            lightStates = mapOf("1" to HueLightState(on = true, bri = 33)))

        val id = sceneApi.createScene(scene).execute().body()!!.single().successPost!!.id!!
        val stored = sceneApi.getScene(id).execute().body()!!
        assertEquals("Evening", stored.name)
        assertEquals(33, stored.lightStates!!.getValue("1").bri)

        assertEquals("/scenes/$id deleted", sceneApi.deleteScene(id).execute().body()!!.single().success)
        assertFalse(sceneApi.getScenes().execute().body()!!.containsKey(id))
    }

    @Test
    fun bridgeErrorsReachTheCallerAsApiErrors() {
        val unauthorised = client("not-a-user").create(HueLightApi::class.java).getLights().execute()
        assertEquals(ReturnCode.UNAUTHORIZED_USER, handled(unauthorised))

        val configService = BridgeConfigService(HttpLoggingInterceptor(), logger, bridge.address(), 3000, 6000, 3000)
        val bridgeApi = configService.bridgeConfigs
        assertEquals("1.23.0", bridgeApi.getConfig().execute().body()!!.apiVersion)
        // Authorising before the link button is pressed is an error; after pressLinkButton the
        // same request gets a username, which then works as a client key.
        assertEquals(ReturnCode.LINK_BUTTON_NOT_PRESSED, handled(bridgeApi.authorize(HueAuthorize("FenlaLia#test")).execute()))

        bridge.pressLinkButton()
        val username = bridgeApi.authorize(HueAuthorize("FenlaLia#test")).execute().body()!!.single().success!!.username!!
        assertEquals("001788FFFE5A0B0C", client(username).create(HueBridgeApi::class.java).getConfig().execute().body()!!.bridgeId)
    }

    @Test
    fun discoveryAddressIsASetting() {
        // discoveryUrl is a global setting; pointing it at the bridge makes discoverBridges ask
        // the bridge itself, which answers with its own address.
        BridgeDiscoveryApi.discoveryUrl = "http://${bridge.address()}/"
        val found = client().create(BridgeDiscoveryApi::class.java).discoverBridges().execute().body()!!

        assertEquals(bridge.address(), found.single().ipAddress)
    }

    /** ErrorBodyInterceptor marks the bridge's error answer; its errors then go through ApiResultHandler. */
    private fun handled(response: retrofit2.Response<*>): ReturnCode {
        // The bridge's error answer arrives with HUE_API_ERROR's code as its HTTP status, so its
        // body has to be read from errorBody.
        assertEquals(ReturnCode.HUE_API_ERROR.code, response.code())
        // Parses the body as a list of ResponseErrorResult and keeps only the entries that carry
        // an error.
        val errors = Moshi.Builder().build()
            .adapter<List<ResponseErrorResult>>(Types.newParameterizedType(List::class.java, ResponseErrorResult::class.java))
            .fromJson(response.errorBody()!!.string())!!.mapNotNull { it.error }
        return runBlocking { ApiResultHandler(logger).handleResult(ApiErrorResult<Any>(errors)).returnCode }
    }
}
