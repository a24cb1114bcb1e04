package teldeza;

/**
 * Only applyCommands suspends (declared in SuspendHueTargetCommands); clear and contains return
 * immediately.
 */
public interface HueTargetCommands extends SuspendHueTargetCommands {
    void clear(SceneEntity hueTarget);

    boolean contains(SceneEntity hueTarget);
}
