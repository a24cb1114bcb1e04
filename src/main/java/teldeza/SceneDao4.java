package teldeza;

import java.util.List;

/**
 * Each method takes a continuation that receives its ApiResult.
 */
public interface SceneDao4 {
    Object loadSceneById(long sceneId, SuspendContinuation<? super ApiResult<Bridge>> continuation);

    Object loadLightsForGroup(String groupId, long sceneId, SuspendContinuation<? super ApiResult<List<BridgeAuthResult>>> continuation);

    Object upsertScene(String groupId, long sceneId, long first, long second, SuspendContinuation<? super ApiResult<Bridge>> continuation);
}
