package teldeza;


/**
 * Only applyCommands suspends; clear and contains return immediately.
 */
public interface HueTargetCommands extends SuspendHueTargetCommands {
    // applyCommands is the suspending call of SuspendHueTargetCommands.

    void clear(SceneEntity hueTarget);

    boolean contains(SceneEntity hueTarget);
}
