/*
 * Fixed sample records for three bridges, three rooms, six lights, two scenes and three per-light
 * records, built as instance fields when the class is constructed. The entries refer to each other
 * only by matching long ids: group-light links pair a room id with a light id, scene links pair 1L
 * with a scene id, and the per-light records repeat a light's id and hueId. Field initializers run
 * top to bottom, so every list and every field that reads another field must stay below the fields
 * it uses, or it would see null.
 */
package teldeza;

import app.fenlalia.hueApi.domain.entities.light.LightType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DemoBridgeData {
    /**
     * The three bridges differ in id, serial, address, name, MAC-style string, model string and
     * one version-like string; their other arguments are the same, down to the final int.
     */
    public final Bridge bridge1 = new Bridge(
            1L,
            "001422012345",
            "192.168.1.120",
            "Hue Control Bridge 1",
            "00-14-22-01-23-45",
            "BSB002",
            null,
            false, null, null, null, 0, null, null,
            null, null, null, null, "1.31", null, null,
            false, false, null, null, null, false,
            null, null, null, null, 2147221440
    );
    public final long bridge1Id = 1;
    /**
     * Each key repeats its bridge's id in both of its first two arguments and carries the same key
     * string; only this key has its final flag set to true.
     */
    public final BridgeAuth bridge1Key = new BridgeAuth(
            1L,
            1L,
            "this-is-a-demo-bridge-key",
            true
    );

    public final long bridge2Id = 2;
    public final Bridge bridge2 = new Bridge(
            2L,
            "001221082148",
            "192.168.1.121",
            "Hue Control Bridge 2",
            "00-12-21-08-21-48",
            "BSB001",
            null,
            false, null, null, null, 0, null, null,
            null, null, null, null, "1.28", null, null,
            false, false, null, null, null, false,
            null, null, null, null, 2147221440
    );
    public final long bridge2KeyId = 2L;
    public final BridgeAuth bridge2Key = new BridgeAuth(
            2L,
            2L,
            "this-is-a-demo-bridge-key",
            false
    );
    public final long bridge3Id = 3;
    public final Bridge bridge3 = new Bridge(
            3L,
            "001221082118",
            "192.168.1.43",
            "Hue Control Bridge 3",
            "00-12-22-08-11-48",
            "BSB002",
            null,
            false, null, null, null, 0, null, null,
            null, null, null, null, "1.31", null, null,
            false, false, null, null, null, false,
            null, null, null, null, 2147221440);

    public final long bridge3KeyId = 3L;
    public final BridgeAuth bridge3Key = new BridgeAuth(
            3L,
            3L,
            "this-is-a-demo-bridge-key",
            false
    );

    public final long livingRoomId = 1;
    /**
     * Every room is a ROOM resource with 1L as its third argument; its first argument matches the
     * id field above it and its hueId is that id as text, so the links below can refer to rooms 1,
     * 2 and 3.
     */
    public final HueGroup2 livingRoom = new HueGroup2(
            1L,
            "1",
            1L,
            "Living",
            ResourceType.ROOM,
            GroupClass.LIVING_ROOM,
            1, false, false, 128
    );
    public final long diningRoomId = 2;
    public final HueGroup2 diningRoom = new HueGroup2(
            2L,
            "2",
            1L,
            "Dining",
            ResourceType.ROOM,
            GroupClass.DINING,
            2, false, false, 128
    );
    public final long studyRoomId = 3;
    public final HueGroup2 studyRoom = new HueGroup2(
            3L,
            "3",
            1L,
            "Study",
            ResourceType.ROOM,
            GroupClass.COMPUTER,
            3, false, false, 128
    );
    /**
     * Kotlin listOf keeps the order given: living, dining, study.
     */
    public final List<HueGroup2> rooms = CollectionsKt.listOf(new HueGroup2[]{livingRoom, diningRoom, studyRoom});


    //Lights
    public final long livingLight1Id = 1;
    /**
     * Lights repeat the pattern of the rooms: the first argument equals the id field, the second
     * is the same number as text, and each is a COLOR light with 1L as third argument.
     */
    public final LightEntity livingLight1 = new LightEntity(
            1L,
            "1",
            1L,
            "Living1",
            "LC001",
            "",
            LightType.COLOR.getValue(),
            145, true, -131313, true, LightMode.HOME_AUTOMATION, LightType2.CLASSIC_BULB.toString());
    /**
     * The second argument matches livingRoomId and the third is livingLight1Id, which puts light 1
     * in room 1.
     */
    public final GroupLightEntity livingLight1Link = new GroupLightEntity(1L, 1L, livingLight1Id);

    public final long livingLight2Id = 2;
    public final LightEntity livingLight2 = new LightEntity(
            2L,
            "2",
            1L,
            "Living2",
            "LC001",
            "",
            LightType.COLOR.getValue(),
            200, true, -257822, true, LightMode.HOME_AUTOMATION, LightType2.CLASSIC_BULB.toString());
    public final GroupLightEntity livingLight2Link = new GroupLightEntity(2L, 1L, livingLight2Id);

    public final List<LightEntity> livingLights = CollectionsKt.listOf(new LightEntity[]{livingLight1, livingLight2});
    public final List<GroupLightEntity> livingLightLinks = CollectionsKt.listOf(new GroupLightEntity[]{livingLight1Link, livingLight2Link});

    public final long diningLight1Id = 3;
    public final LightEntity diningLight1 = new LightEntity(
            3L,
            String.valueOf(3L),
            1L,
            "Dining1",
            "LCT012",
            "",
            LightType.COLOR.getValue(),
            122, true, -255822, true, LightMode.HOME_AUTOMATION, LightType2.CANDLE_BULB.toString());
    /**
     * Dining links use 2L as second argument, matching diningRoomId.
     */
    public final GroupLightEntity diningLight1Link = new GroupLightEntity(3L, 2L, diningLight1Id);

    public final long diningLight2Id = 4;
    public final LightEntity diningLight2 = new LightEntity(
            4L,
            String.valueOf(4L),
            1L,
            "Dining2",
            "LCT012",
            "",
            LightType.COLOR.getValue(),
            128, true, -155822, true, LightMode.HOME_AUTOMATION, LightType2.CANDLE_BULB.toString());
    public final GroupLightEntity diningLight2Link = new GroupLightEntity(4L, 2L, diningLight2Id);

    /**
     * The study lights build id and hueId from their id fields rather than literals, so changing
     * studyBloomId or studyStripId updates both.
     */
    public final long studyBloomId = 5L;
    public final LightEntity studyBloom = new LightEntity(
            studyBloomId,
            String.valueOf(studyBloomId),
            1L,
            "Study bloom",
            "LLC007",
            "",
            LightType.COLOR.getValue(),
            145, true, -131313, true, LightMode.HOME_AUTOMATION, LightType2.HUE_BLOOM.toString()
    );
    /**
     * Study links reuse the light id as the link id and put both lights in room 3L, matching
     * studyRoomId.
     */
    public final GroupLightEntity studyBloomLink = new GroupLightEntity(studyBloomId, 3L, studyBloomId);

    public final long studyStripId = 6L;
    public final LightEntity studyStrip = new LightEntity(
            studyStripId,
            String.valueOf(studyStripId),
            1L,
            "Study light strip",
            "LST002",
            "",
            LightType.COLOR.getValue(),
            145, true, -131313, true, LightMode.HOME_AUTOMATION, LightType2.HUE_LIGHTSTRIP.toString()
    );
    public final GroupLightEntity studyStripLink = new GroupLightEntity(studyStripId, 3L, studyStripId);

    public final List<LightEntity> diningLights = CollectionsKt.listOf(new LightEntity[]{diningLight1, diningLight2});
    public final List<GroupLightEntity> diningLightLinks = CollectionsKt.listOf(new GroupLightEntity[]{diningLight1Link, diningLight2Link});

    //Scenes
    public final long scene1Id = 1L;
    /**
     * Both scenes pass their id as text for the second argument and share the same trailing
     * values; only the name and the fourth int differ.
     */
    public final SceneEntity scene1 = new SceneEntity(
            1L,
            String.valueOf(1L),
            "Savanne zonsondergang",
            1,
            false,
            false,
            0L,
            null
    );

    public final long scene2Id = 2L;
    public final SceneEntity scene2 = new SceneEntity(scene2Id, String.valueOf(scene2Id), "Concentreren", 2, false, false, 0L, null);

    public final long scene3Id = 3L;

    public final long sceneLink1Id = 1L;
    /**
     * Both scene links pass 1L as second argument; the third argument is scene1Id here and
     * scene2Id in sceneLink2.
     */
    public final SceneBridgeJoin sceneLink1 = new SceneBridgeJoin(
            sceneLink1Id,
            1L,
            1L
    );
    public final long sceneLink2Id = 2L;
    public final SceneBridgeJoin sceneLink2 = new SceneBridgeJoin(
            sceneLink2Id,
            1L,
            2L
    );

    public final List<SceneEntity> scenes = CollectionsKt.listOf(new SceneEntity[]{scene1, scene2});
    public final List<SceneBridgeJoin> sceneLinks = CollectionsKt.listOf(new SceneBridgeJoin[]{sceneLink1, sceneLink2});

    // Light state records

    public final long rule1Id = 1L;
    /**
     * Each record reads hueId from a light field, so it must stay below that light; above it the
     * light would still be null and the initializer would throw a NullPointerException.
     */
    public final BridgeAuthRecord rule1 = new BridgeAuthRecord(
            rule1Id,
            1L,
            livingLight1Id,
            livingLight1.hueId,
            1L,
            199,
            true,
            -422315
    );

    public final long rule2Id = 2L;
    public final BridgeAuthRecord rule2 = new BridgeAuthRecord(
            rule2Id,
            1L,
            livingLight2Id,
            livingLight2.hueId,
            1L,
            199,
            true,
            -145215
    );

    public final long rule3Id = 3L;
    /**
     * The fifth argument is 2L here, the room this dining light is linked to, where rule1 and
     * rule2 use 1L for the living room.
     */
    public final BridgeAuthRecord rule3 = new BridgeAuthRecord(
            rule3Id,
            1L,
            diningLight1Id,
            diningLight1.hueId,
            2L,
            199,
            true,
            -145215
    );
    public final long rule4Id = 4L;
}
