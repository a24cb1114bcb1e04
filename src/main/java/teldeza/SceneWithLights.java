/*
 * Pairs a scene with its lights; equality, the hash and the string form are all built from both
 * fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SceneWithLights {
	public SceneEntity scene;
	/**
	 * Both fields can be reassigned, so the hash changes if either is replaced while the object
	 * sits in a hash set or map key.
	 */
	public List<? extends SceneLight> lights;

	public SceneWithLights(SceneEntity scene, List<? extends SceneLight> lights) {
		Intrinsics.checkNotNullParameter(scene, "scene");
		Intrinsics.checkNotNullParameter(lights, "lights");
		this.scene = scene;
		this.lights = lights;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof SceneWithLights)) {
				return false;
			} else {
				SceneWithLights that = (SceneWithLights) other;
				if (!Intrinsics.areEqual(this.scene, that.scene)) {
					return false;
				} else if (!Intrinsics.areEqual(this.lights, that.lights)) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The 31 multiplier mixes the two hashes; a scene hash of 2 and a list hash of 5 give
		// 2*31+5=67.
		int result = this.scene.hashCode() * 31;
		return this.lights.hashCode() + result;
	}

	@Override
	public String toString() {
		return "SceneWithLights(scene=" + this.scene + ", lights=" + this.lights + ')';
	}
}
