/*
 * Builds a LightEntity from a Hue API light paired with its element id and bridge id, filling
 * defaults wherever the light lacks config, state or identifying strings. Each optional part is
 * null-checked before use, and the one strict requirement is a model id whenever state is present.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.fenlalia.hueApi.domain.entities.light.Config;
import app.fenlalia.hueApi.domain.entities.light.HueLight;
import app.fenlalia.hueApi.domain.entities.light.HueLightState;
import app.fenlalia.hueApi.domain.entities.light.LightType;

public final class HueLightMapper implements BridgeMapper<Pair<Long, Pair<String, HueLight>>, LightEntity> {
    @Override
    public Object map(Pair<Long, Pair<String, HueLight>> data, Continuation<? super LightEntity> continuation) {
        // The input pair is nested as (elementId, (bridgeId, light)).
        String bridgeId = data.getSecond().getFirst();
        long elementId = data.getFirst();
        Config config = data.getSecond().getSecond().getConfig();
        String archetype = config != null ? config.getArchetype() : null;
        // The entity's last field comes from the config archetype, not from the light's name, and
        // is UNKNOWN when config or archetype is missing.
        String name = archetype == null ? "UNKNOWN" : archetype;
        String modelid = data.getSecond().getSecond().getModelid();
        String swversion = data.getSecond().getSecond().getSwversion();
        int type = LightType.Companion.fromString(data.getSecond().getSecond().getType()).getValue();
        HueLightState state = data.getSecond().getSecond().getState();
        Integer bri = state != null ? state.getBri() : null;
        HueLightState state1 = data.getSecond().getSecond().getState();
        Boolean on = state1 != null ? state1.getOn() : null;
        HueLight light = data.getSecond().getSecond();
        HueLightState state2 = light.getState();
        int color;
        // Without a state the color is 0. With a state the model id must be non-null, or
        // checkNotNull throws a NullPointerException.
        if (state2 == null) {
            color = 0;
        } else {
            String lightModelid = light.getModelid();
            Intrinsics.checkNotNull(lightModelid);
            color = LightColorConverter.toColorInt(state2, lightModelid);
        }
        String lightName = data.getSecond().getSecond().getName();
        HueLightState state3 = data.getSecond().getSecond().getState();
        Boolean reachable = state3 != null ? state3.getReachable() : null;
        HueLightState state4 = data.getSecond().getSecond().getState();
        String mode = state4 != null ? state4.getMode() : null;
        // The id is passed as 0L. Missing strings become empty, brightness becomes 0, on and
        // reachable become false, and a missing mode falls back to HOME_AUTOMATION's value before
        // fromString parses it.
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
