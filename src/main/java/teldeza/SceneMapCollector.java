/*
 * Collects scene results into a shared map as a two-argument Kotlin suspend lambda. invoke builds
 * a fresh copy with create, which stores the incoming Success in value. It then runs
 * invokeSuspend, which unwraps the Pair and puts the light list under its scene key. Every copy
 * holds the same sceneMap, so each invocation adds to one map.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "app.fenlalia.data.repositories.scenes.HueSceneWithLightsRepository$getFullScenes$2$1", f = "HueSceneWithLightsRepository.kt", l = {}, m = "invokeSuspend")
public final class SceneMapCollector extends SuspendLambda implements Function2<Success<Pair<SceneEntity, List<LightEntity>>>, Continuation<? super Unit>, Object> {
    public Object value;
    public final Map<SceneEntity, List<LightEntity>> sceneMap;

    public SceneMapCollector(Map<SceneEntity, List<LightEntity>> map, Continuation<? super SceneMapCollector> continuation) {
        super(2, (Continuation) continuation);
        this.sceneMap = map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SceneMapCollector sceneMapCollector = new SceneMapCollector(this.sceneMap, (Continuation) continuation);
        sceneMapCollector.value = obj;
        return (Continuation) sceneMapCollector;
    }

    @Override
    public Object invoke(Success<Pair<SceneEntity, List<LightEntity>>> success, Continuation<? super Unit> continuation) {
        return ((SceneMapCollector) create((Object) success, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result is a failure, before the map is touched.
        SharedStatics.throwOnFailure(obj);
        Success success = (Success) this.value;
        Pair pair = (Pair) success.getData();
        Map map = this.sceneMap;
        // If the scene is already present, its light list is replaced, not merged.
        map.put(pair.getFirst(), pair.getSecond());
        return Unit.INSTANCE;
    }
}
