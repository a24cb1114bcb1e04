package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Wraps one stored light for a list row; reads go to it, and state setters also refresh the parent
 * LightsState from a one-element list.
 */
public final class LightItemModel extends LightsState implements Light {
	public final LightEntity light;
	public final int lightIcon;
	public boolean isConnected;

	public LightItemModel(LightEntity light, int lightIcon, boolean isConnected) {
		// The parent state is seeded from the connection flag, the light's on state and whether it
		// is streaming; the light's own numbers follow once the model exists.
		super(isConnected, light.isOn, light.mode == LightMode.STREAMING, CollectionsKt.emptyList());
		Intrinsics.checkNotNullParameter(light, "light");
		this.light = light;
		this.lightIcon = lightIcon;
		this.isConnected = isConnected;
		applyLights(CollectionsKt.listOf(this), false, false);
		refreshEffectiveOn();
	}

	@Override
	public long getId() {
		return this.light.id;
	}

	@Override
	public long getBridgeIdentifier() {
		return this.light.bridgeId;
	}

	@Override
	public int getLightTypeId() {
		return this.light.lightType;
	}

	@Override
	public int getColor() {
		return this.light.color;
	}

	@Override
	public String getProductName() {
		return this.light.archType;
	}

	@Override
	public boolean isOn() {
		return this.light.isOn;
	}

	public void setBrightness(int brightness) {
		// The wrapped light changes first so the combined brightness reads the new value.
		this.light.brightness = brightness;
		List lights = CollectionsKt.listOf(this);
		setBrightnessFromLights(lights, true, true);
	}

	@Override
	public int getBrightness() {
		return this.light.brightness;
	}

	public void setLightOn(boolean on) {
		this.light.isOn = on;
		applyLights(CollectionsKt.listOf(this), true, true);
	}

	public boolean isReachable() {
		return this.light.reachable;
	}

	public void setColor(int color) {
		this.light.color = color;
		notifyPropertyChanged(18);
	}

	public void setHue(int hue) {
		setColor(hue);
	}

	public LightMode getLightMode() {
		return this.light.mode;
	}

	/** The light's name. */
	public String getLightId() {
		return this.light.name;
	}

	/** The light's row id. */
	public long getTimestamp() {
		return this.light.id;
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
	public String getModelId() {
		return this.light.modelId;
	}

	@Override
	public String toString() {
		return "LightItemModel(light=" + this.light + ", lightIcon=" + this.lightIcon + ", _isConnected=" + this.isConnected + ')';
	}

	/** The colours of the row's colour bar: the light's colour. */
	public int[] getColors() {
		return new int[]{this.light.color};
	}

	/** Dark text on the lit colour bar, light text otherwise. */
	public int getTextColor() {
		return this.effectiveOn ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
	}

	/** The brightness slider and the on/off switch follow whether the light is on. */
	public boolean getBrightnessEnabled() {
		return this.effectiveOn;
	}

	public boolean isPlaying() {
		return this.effectiveOn;
	}

	public String getTitle() {
		return this.light.name;
	}

	/** A reachable light shows its brightness; an unreachable one only its subtitle. */
	public boolean getShowContainer() {
		return this.light.reachable;
	}

	public String getSubtitle() {
		return this.light.name;
	}

	public boolean getHideSwitch() {
		return !this.light.reachable;
	}

	/** The light's id on its bridge. */
	public String getGroupName() {
		return this.light.hueId;
	}

	public String getDisplayName() {
		return this.light.name;
	}
}
