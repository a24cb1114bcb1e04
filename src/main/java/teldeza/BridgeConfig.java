package teldeza;

/**
 * The REST interfaces of one bridge, built for its address and key, and the bridge's api version.
 */
public interface BridgeConfig {
    SceneApi getScenes();

    HueLightApi getStatus();

    /** The api version the bridge reported. */
    String getToken();

    HueBridgeApi getBridgeConfigs();
}
