/*
 * Mutable holder that pairs a scene entity with a list of bridge auth records, and compares and
 * hashes by both.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SceneState {
    public SceneEntity scene;
    public List<BridgeAuthRecord> items = new ArrayList<>();

    /**
     * scene starts null and must be set before getScene, equals or hashCode is called; otherwise
     * an UninitializedPropertyAccessException naming scene is thrown.
     */
    public final SceneEntity getScene() {
        SceneEntity sceneEntity = this.scene;
        if (sceneEntity != null) {
            return sceneEntity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scene");
        throw null;
    }

    /**
     * A null list is rejected. The list is stored as given, so later changes to it show up in
     * equals and hashCode.
     */
    public final void setItems(List<BridgeAuthRecord> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SceneState)) {
            return false;
        }
        SceneState sceneState = (SceneState) obj;
        return Intrinsics.areEqual(getScene(), sceneState.getScene()) && Intrinsics.areEqual(this.items, sceneState.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getScene(), this.items);
    }
}
