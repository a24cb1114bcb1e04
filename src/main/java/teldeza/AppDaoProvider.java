/*
 * Gives one access point to the app context and to a set of data access objects, one getter each,
 * covering scenes, bridges, bridge auth and filters, groups, lights and quick tiles.
 */
package teldeza;

public interface AppDaoProvider {
    SceneDao2 getSceneDao();

    BaseDao2 getSceneWithLightsDao();

    BaseDao getBaseDao();

    BridgeDao getBridgeDao();

    AppContext getAppContext();

    BridgeAuthDao getBridgeAuthDao();

    BridgeElementFilterDao getBridgeElementFilterDao();

    SceneLightStateDao getSceneLightStateDao();

    SceneBridgeJoinDao getSceneBridgeJoinDao();

    GroupDao getGroupDao();

    LightDao getLightDao();

    QuickTileDao getQuickTileDao();

    QuickTileActionDao getQuickTileActionDao();
}
