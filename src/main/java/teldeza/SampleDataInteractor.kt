/*
 * Seeds the local database with a fixed demo setup taken from DemoBridgeData: three bridges with
 * their auth keys, six lights on the first bridge, three groups linking those lights, and two
 * scenes with per-light rule rows. doWork, reached through SaveUseCase with a Unit parameter, only
 * runs runSync. runSync inserts rows in dependency order, so each child row can carry the id
 * returned for its parent. Every template row is copied with its id reset to 0L and its foreign
 * keys replaced by those returned ids. Once all rows are stored, each scene and its rules are
 * passed to sceneImageController's applyCommands.
 */
package teldeza

import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Every dependency is a dagger Lazy, so no DAO or controller is created until runSync first calls
 * get() on it, and Dagger then reuses that instance.
 */
class SampleDataInteractor(
    dispatchers: CoroutineDispatchers,
    val bridgeDao: Lazy<BaseDao>,
    val bridgeAuthDao: Lazy<BridgeAuthDao>,
    val lightDao: Lazy<LightDao>,
    val groupDao: Lazy<GroupDao>,
    val groupLightJoinDao: Lazy<AppContext>,
    val sceneDao: Lazy<SceneDao2>,
    val sceneBridgeJoinDao: Lazy<SceneBridgeJoinDao>,
    val sceneLightDao: Lazy<SceneLightStateDao>,
    val sceneImageController: Lazy<HueTargetCommands>,
) : SaveUseCase<Unit>() {
    /**
     * Runs on the io dispatcher under a SupervisorJob, so a failure in one child coroutine of this
     * scope does not cancel its siblings.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    override suspend fun doWork(params: Unit) {
        runSync()
    }

    /**
     * No step checks for existing rows, so each call inserts a full second copy of the demo set.
     */
    suspend fun runSync() {
        val demoData = DemoBridgeData()
        // The returned key becomes the bridgeId of this bridge's auth row and of every light,
        // scene join and rule row below; bridges 2 and 3 only get auth keys.
        val bridgeId1 = bridgeDao.get().insert(Bridge.copy(demoData.bridge1, 0L, null, null, null, null, null, null, false, null, null, null, 0, null, null, null, null, null,
            null, null, null, null, false, false, null, null, null, false, null, null, null, null, 0x7FFFFFFF and 1.inv()))
        // Must follow the bridge insert, since the auth row's bridgeId is the id just returned.
        bridgeAuthDao.get().insert(demoData.bridge1Key.copy(id = 0L, bridgeId = bridgeId1))
        val bridgeId2 = bridgeDao.get().insert(Bridge.copy(demoData.bridge2, 0L, null, null, null, null, null, null, false, null, null, null, 0, null, null, null, null, null,
            null, null, null, null, false, false, null, null, null, false, null, null, null, null, 0x7FFFFFFF and 1.inv()))
        bridgeAuthDao.get().insert(demoData.bridge2Key.copy(id = 0L, bridgeId = bridgeId2))
        val bridgeId3 = bridgeDao.get().insert(Bridge.copy(demoData.bridge3, 0L, null, null, null, null, null, null, false, null, null, null, 0, null, null, null, null, null,
            null, null, null, null, false, false, null, null, null, false, null, null, null, null, 0x7FFFFFFF and 1.inv()))
        bridgeAuthDao.get().insert(demoData.bridge3Key.copy(id = 0L, bridgeId = bridgeId3))

        // All six lights are attached to bridgeId1, and their returned ids are kept for the group
        // links and the scene rules.
        val livingLightId1 =
            lightDao.get().insert(demoData.livingLight1.copy(id = 0L, bridgeId = bridgeId1))
        val livingLightId2 =
            lightDao.get().insert(demoData.livingLight2.copy(id = 0L, bridgeId = bridgeId1))
        val diningLightId1 =
            lightDao.get().insert(demoData.diningLight1.copy(id = 0L, bridgeId = bridgeId1))
        val diningLightId2 =
            lightDao.get().insert(demoData.diningLight2.copy(id = 0L, bridgeId = bridgeId1))
        val studyLightId1 =
            lightDao.get().insert(demoData.studyBloom.copy(id = 0L, bridgeId = bridgeId1))
        val studyLightId2 =
            lightDao.get().insert(demoData.studyStrip.copy(id = 0L, bridgeId = bridgeId1))

        // Groups are stored before any link row, because each link needs the group id returned
        // here.
        val livingRoomGroupId =
            groupDao.get().insert(HueGroup2.copy(demoData.livingRoom, 0L, null, bridgeId1, null, null, null, 0, false, false, 511 and 5.inv()))
        val diningRoomGroupId =
            groupDao.get().insert(HueGroup2.copy(demoData.diningRoom, 0L, null, bridgeId1, null, null, null, 0, false, false, 511 and 5.inv()))
        val studyRoomGroupId =
            groupDao.get().insert(HueGroup2.copy(demoData.studyRoom, 0L, null, bridgeId1, null, null, null, 0, false, false, 511 and 5.inv()))

        // Each link pairs one group id with one light id: living gets livingLight1 and 2, dining
        // gets diningLight1 and 2, and study gets bloom and strip, so each group ends up with two
        // lights.
        val livingLink1 = demoData.livingLight1Link.copy(
            id = 0L,
            groupId = livingRoomGroupId,
            lightId = livingLightId1
        )
        groupLightJoinDao.get().insert(livingLink1)

        val livingLink2 = demoData.livingLight2Link.copy(
            id = 0L,
            groupId = livingRoomGroupId,
            lightId = livingLightId2
        )
        groupLightJoinDao.get().insert(livingLink2)

        val diningLink1 = demoData.diningLight1Link.copy(
            id = 0L,
            groupId = diningRoomGroupId,
            lightId = diningLightId1
        )
        groupLightJoinDao.get().insert(diningLink1)

        val diningLink2 = demoData.diningLight2Link.copy(
            id = 0L,
            groupId = diningRoomGroupId,
            lightId = diningLightId2
        )
        groupLightJoinDao.get().insert(diningLink2)

        val studyLink1 = demoData.studyBloomLink.copy(
            id = 0L,
            groupId = studyRoomGroupId,
            lightId = studyLightId1
        )
        groupLightJoinDao.get().insert(studyLink1)

        val studyLink2 = demoData.studyStripLink.copy(
            id = 0L,
            groupId = studyRoomGroupId,
            lightId = studyLightId2
        )
        groupLightJoinDao.get().insert(studyLink2)

        // Scenes are copied with only their id reset; their tie to bridge1 comes solely from the
        // SceneBridgeJoin rows that follow.
        val sceneId1 = sceneDao.get().insert(demoData.scene1.copy(id = 0L))

        val sceneId2 = sceneDao.get().insert(demoData.scene2.copy(id = 0L))
        // SceneBridgeJoin is built positionally as (0L, bridge id, scene id), linking each scene
        // to bridgeId1.
        sceneBridgeJoinDao.get().insert(
            SceneBridgeJoin(0L, bridgeId1, sceneId1)
        )
        sceneBridgeJoinDao.get().insert(
            SceneBridgeJoin(0L, bridgeId1, sceneId2)
        )

        // One row at a time: the DAO inserts single rows.
        listOf(
                demoData.rule1.copy(
                    id = 0L,
                    bridgeId = bridgeId1,
                    lightId = livingLightId1,
                    sceneId = sceneId1
                ),
                demoData.rule2.copy(
                    id = 0L,
                    bridgeId = bridgeId1,
                    lightId = livingLightId2,
                    sceneId = sceneId1
                ),
                demoData.rule3.copy(
                    id = 0L,
                    bridgeId = bridgeId1,
                    lightId = diningLightId1,
                    sceneId = sceneId2
                )
        ).forEach { sceneLightDao.get().insert(it) }

        // Runs after every insert; scene1 carries its stored id sceneId1, while rule1 and rule2
        // are passed as taken from demoData, the same two rules stored above for the living
        // lights.
        sceneImageController.get().applyCommands(
            demoData.scene1.copy(id = sceneId1),
            listOf(
                demoData.rule1,
                demoData.rule2,
            )
        )
        // scene2 gets only rule3, the dining light rule, so scene1 drives two lights and scene2
        // one.
        sceneImageController.get().applyCommands(
            demoData.scene2.copy(id = sceneId2),
            listOf(
                demoData.rule3,
            )
        )
    }

}
