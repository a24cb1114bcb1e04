package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse;
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse;
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse;

import java.util.List;

/**
 * Object return plus Continuation is the compiled form of Kotlin suspend functions; results come
 * wrapped in ApiResult.
 */
public interface BridgeApi {
    Object setLightPower(long bridgeId, long lightId, boolean enabled, Continuation<? super ApiResult<List<BridgePutResponse>>> continuation);

    /**
     * enabled is a boxed Boolean and may be null.
     */
    Object setLightBrightness(long bridgeId, long lightId, int value, Boolean enabled, Continuation<? super ApiResult<List<BridgePutResponse>>> continuation);

    Object setLightEffect(long bridgeId, long lightId, Continuation<? super ApiResult<List<BridgePutResponse>>> continuation);

    Object deleteResource(long bridgeId, String identifier, Continuation<? super ApiResult<List<BridgeDeleteResponse>>> continuation);

    Object createResources(HueGroup2 group, List<String> resourceIds, Continuation<? super ApiResult<List<BridgePostResponse>>> continuation);

    Object updateResources(HueGroup2 group, List<String> resourceIds, Continuation<? super ApiResult<List<BridgePutResponse>>> continuation);

    Object setGroupState(long bridgeId, long resourceId, Continuation<? super ApiResult<List<BridgePutResponse>>> continuation);

    Object fetchGroups(long bridgeId, Continuation<? super ApiResult<List<Pair<HueGroup2, List<String>>>>> continuation);
}
