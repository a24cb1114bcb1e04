/*
 * Mutable pair of a group and its light items; the constructor rejects nulls, but both fields can
 * be reassigned afterwards.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class GroupWithLights {
    public HueGroup2 group;
    public List<? extends LightItem> lights;

    public GroupWithLights(HueGroup2 hueGroup2, List<? extends LightItem> list) {
        Intrinsics.checkNotNullParameter(hueGroup2, "group");
        Intrinsics.checkNotNullParameter(list, "lights");
        this.group = hueGroup2;
        this.lights = list;
    }
}
