/*
 * Holds the scene-with-lights data access object given at construction, after checking it with
 * NullChecks.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class SceneWithLightsHolder {
    public final BaseDao2 sceneWithLightsDao;

    public SceneWithLightsHolder(BaseDao2 sceneWithLightsDao) {
        NullChecks.checkParameter(sceneWithLightsDao, "sceneWithLightsDao");
        this.sceneWithLightsDao = sceneWithLightsDao;
    }
}
