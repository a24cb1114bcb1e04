package teldeza;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a stored light with a selection flag, for the lists that pick lights (room editor, filters,
 * scenes). Every member reads the wrapped light.
 */
public final class LightItemWrapper extends AbstractEntity implements LightItem {
    public final LightEntity lightModel;

    public LightItemWrapper(LightEntity lightItem, boolean selected) {
        // The id is read before the null check runs, so a null argument fails here first.
        super(lightItem.id, selected, FilterType.Lights);
        Intrinsics.checkNotNullParameter(lightItem, "lightModel");
        this.lightModel = lightItem;
    }

    @Override
    public int getCount() {
        // Returns the icon resource that LightIconResolver resolves for the wrapped light.
        return LightIconResolver.lightIconRes(LightFactoryKt.toLight(this.lightModel));
    }

    @Override
    public long getId() {
        return this.lightModel.id;
    }

    @Override
    public String getHueId() {
        return this.lightModel.hueId;
    }

    @Override
    public String getLabel() {
        String lightId = this.lightModel.name;
        // A null light name becomes an empty label.
        return lightId == null ? "" : lightId;
    }

    public LightMode getLightMode() {
        return this.lightModel.mode;
    }

    public String getModelId() {
        return this.lightModel.modelId;
    }

    /** The light's row id. */
    public long getTimestamp() {
        return this.lightModel.id;
    }

    public boolean isReachable() {
        return this.lightModel.reachable;
    }

    /** The light's name. */
    public String getLightId() {
        return this.lightModel.name;
    }

    public boolean isOn() {
        return this.lightModel.isOn;
    }

    public int getBrightness() {
        return this.lightModel.brightness;
    }
}
