/*
 * Bindable list row for a scene that holds the scene entity, its lights and a LightsState,
 * together with a mutable image, background, colour state and display name. setName notifies
 * observers through notifyPropertyChanged only when the name really changes. Equality and hashing
 * use only the scene and the state, so rows with different names, images or lights can still
 * compare equal.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Objects;

public final class SceneListItem extends ObservableModel {
    public final SceneEntity scene;
    public final List<LightItem> lights;
    public final LightsState state;
    public Bitmap image;
    public Bitmap background;
    public ColorState colorState;
    public String name;

    public SceneListItem(
            SceneEntity scene, String fallbackName, List lights, LightsState state, Bitmap image, Bitmap background, ColorState colorState, Drawable wrappedDrawable, int typeId, boolean supportsButton, int modelId) {
        super();
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(fallbackName, "fallbackName");
        Intrinsics.checkNotNullParameter(lights, "lights");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(colorState, "colorState");

        this.scene = scene;

        this.lights = lights;

        this.state = state;

        this.image = image;
        this.background = background;
        this.colorState = colorState;

        // A null scene name becomes the fallback name, so name is never null.
        String sceneName = scene.name;
        if (sceneName == null) {
            sceneName = fallbackName;
        }

        this.name = sceneName;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (!Intrinsics.areEqual(name, value)) {
            // Assigning and notifying only on a real change avoids a change event when an equal
            // string is set again.
            name = value;
            this.notifyPropertyChanged(56);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SceneListItem)) {
            return false;
        } else {
            SceneListItem item = (SceneListItem) other;
            boolean same;
            // Example: two items with equal scenes and equal states are equal even if one was
            // renamed, because name is not compared.
            if (Intrinsics.areEqual(this.scene, item.scene) && Intrinsics.areEqual(this.state, item.state)) {
                same = true;
            } else {
                same = false;
            }

            return same;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items share a hash code.
        return Objects.hash(this.scene, this.state);
    }
}
