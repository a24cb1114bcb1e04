package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Wraps one Light for a list row; reads go to it, and state setters also refresh the parent
 * LightsState from a one-element list.
 */
public final class LightItemModel extends LightsState implements Light {
	public final Light light;
	public final int lightIcon;
	public boolean isConnected;

	public LightItemModel(Light light, int lightIcon, boolean isConnected) {
		// The parent state is seeded from the connection flag, the light's on state, whether it is
		// streaming, and a list holding just this light.
		super(isConnected, light.isOn(), light.getLightMode() == LightMode.STREAMING, CollectionsKt.listOf(light));
		Intrinsics.checkNotNullParameter(light, "light");
		this.light = light;
		this.lightIcon = lightIcon;
		this.isConnected = isConnected;
	}

	@Override
	public boolean isOn() {
		return this.light.isOn();
	}

	@Override
	public void setBrightness(int brightness) {
		// The wrapped light changes first so the combined brightness reads the new value.
		this.light.setBrightness(brightness);
		List lights = CollectionsKt.listOf(this.light);
		Intrinsics.checkNotNullParameter(lights, "lights");
		applyBrightness(LightListMath.combinedBrightness(lights), true);
	}

	@Override
	public int getBrightness() {
		return this.light.getBrightness();
	}

	@Override
	public void setOn(boolean on) {
		this.light.setOn(on);
		LightsState.setAllOn$default(this, CollectionsKt.listOf(this.light), true, false, 4, null);
	}

	@Override
	public boolean isReachable() {
		return this.light.isReachable();
	}

	@Override
	public int getColorTemperature() {
		return this.light.getColorTemperature();
	}

	@Override
	public void setReachable(boolean reachable) {
		// As with brightness, the parent's reachability is recomputed after the light is updated.
		this.light.setReachable(reachable);
		List lights = CollectionsKt.listOf(this.light);
		Intrinsics.checkNotNullParameter(lights, "lights");
		applyReachable(LightListMath.combinedReachable(lights), true);
	}

	@Override
	public void setHue(int hue) {
		this.light.setHue(hue);
		LightsState.setHue$default(this, CollectionsKt.listOf(this.light), false, false, 2, null);
	}

	@Override
	public long getLastUpdated() {
		return this.light.getLastUpdated();
	}

	@Override
	public LightMode getLightMode() {
		return this.light.getLightMode();
	}

	@Override
	public String getLightId() {
		return this.light.getLightId();
	}

	@Override
	public long getTimestamp() {
		return this.light.getTimestamp();
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof LightItemModel)) {
				return false;
			} else {
				LightItemModel that = (LightItemModel) other;
				// Equality covers the light, the icon and the connection flag.
				if (!Intrinsics.areEqual(this.light, that.light)) {
					return false;
				} else if (this.lightIcon != that.lightIcon) {
					return false;
				} else if (this.isConnected != that.isConnected) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = (this.light.hashCode() * 31 + this.lightIcon) * 31;
		int connected = this.isConnected ? 1 : 0;
		return result + (connected != 0 ? 1 : connected);
	}

	@Override
	public int getHueStatus() {
		return this.light.getHueStatus();
	}

	@Override
	public String getModelId() {
		return this.light.getModelId();
	}

	@Override
	public String toString() {
		return OutlineHelpers.appendFlagAndClose(
				OutlineHelpers.newBuilder("LightItemModel(light=").append(this.light).append(", lightIcon=")
						.append(this.lightIcon).append(", _isConnected="),
				this.isConnected, ')');
	}

	@Override
	public void setLightMode(LightMode lightMode) {
		Intrinsics.checkNotNullParameter(lightMode, "<set-?>");
		// Only the wrapped light changes here; the parent state is not recomputed.
		this.light.setLightMode(lightMode);
	}

	@Override
	public String getGroupName() {
		return this.light.getGroupName();
	}

	@Override
	public String getDisplayName() {
		return this.light.getDisplayName();
	}
}
