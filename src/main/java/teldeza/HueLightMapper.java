package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.fenlalia.hueApi.domain.entities.light.Config;
import app.fenlalia.hueApi.domain.entities.light.HueLight;
import app.fenlalia.hueApi.domain.entities.light.HueLightState;
import app.fenlalia.hueApi.domain.entities.light.LightType;

/**
 * Turns a Pair of elementId and a Pair of bridgeId and HueLight into a LightEntity.
 */
public final class HueLightMapper implements BridgeMapper {
    @Override
    public Object mapToEntity(Object o, Continuation continuation) {
        Pair<Long, Pair<String, HueLight>> data = (Pair<Long, Pair<String, HueLight>>) o;
        String bridgeId = data.second.first;
        long elementId = data.first;
        Config config = data.second.second.getConfig();
        String archetype = config != null ? config.getArchetype() : null;
        // If config or its archetype is missing, the stored name is UNKNOWN.
        String name = archetype == null ? LightType2.UNKNOWN.name() : archetype;
        String modelid = data.second.second.getModelid();
        String swversion = data.second.second.getSwversion();
        int type = LightType.Companion.fromString(data.second.second.getType()).getValue();
        HueLightState state = data.second.second.getState();
        Integer bri = state != null ? state.getBri() : null;
        HueLightState state1 = data.second.second.getState();
        Boolean on = state1 != null ? state1.getOn() : null;
        HueLight light = data.second.second;
        HueLightState state2 = light.getState();
        int color;
        // A light without state gets color 0. With state, modelid must be non-null or checkNotNull
        // throws.
        if (state2 == null) {
            color = 0;
        } else {
            String lightModelid = light.getModelid();
            Intrinsics.checkNotNull(lightModelid);
            color = LightColorConverter.toColorInt(state2, lightModelid);
        }
        String lightName = data.second.second.getName();
        HueLightState state3 = data.second.second.getState();
        Boolean reachable = state3 != null ? state3.getReachable() : null;
        HueLightState state4 = data.second.second.getState();
        String mode = state4 != null ? state4.getMode() : null;
        // An id of 0 marks a new entity. Missing fields fall back to empty strings, brightness 0,
        // off, unreachable, and HOME_AUTOMATION mode.
        return new LightEntity(
                0L,
                bridgeId,
                elementId,
                lightName,
                modelid != null ? modelid : "",
                swversion != null ? swversion : "",
                type,
                bri != null ? bri : 0,
                on != null ? on : false,
                color,
                reachable != null ? reachable : false,
                LightMode.Companion.fromString(mode != null ? mode : LightMode.HOME_AUTOMATION.getValue()),
                name
        );
    }
}
