package teldeza;

/**
 * Gives access to every DAO and the AppContext, so adding a DAO means adding an accessor here.
 */
public interface AppDaoProvider {
    SceneDao2 getSceneDao();

    BaseDao2 getSceneWithLightsDao();

    RelationDao getRelationDao();

    BaseDao getBaseDao();

    EntryDao getEntryDao();

    AppContext getAppContext();

    BridgeAuthDao getBridgeAuthDao();

    StateDao getStateDao();

    SceneLightStateDao getSceneLightStateDao();

    SceneBridgeJoinDao getSceneBridgeJoinDao();

    GroupDao getGroupDao();

    LightDao getLightDao();
}
