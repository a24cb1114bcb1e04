package teldeza;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a LightItem with a selection flag. Every LightItem member forwards to the wrapped model,
 * so the setters change the shared model.
 */
public final class LightItemWrapper extends AbstractEntity implements LightItem {
    public final LightItem lightModel;

    public LightItemWrapper(LightItem lightItem, boolean selected) {
        // The id is read through a LightModel cast before the null check runs, so a null or
        // non-LightModel argument fails here first.
        super(((LightModel) lightItem).id, selected, FilterType.Lights);
        Intrinsics.checkNotNullParameter(lightItem, "lightModel");
        this.lightModel = lightItem;
    }

    @Override
    public int getCount() {
        // Returns the icon resource that LightIconResolver resolves for the wrapped light.
        return LightIconResolver.lightIconRes(this.lightModel);
    }

    @Override
    public String getDisplayName() {
        return this.lightModel.getDisplayName();
    }

    @Override
    public String getGroupName() {
        return this.lightModel.getGroupName();
    }

    @Override
    public String getLabel() {
        String lightId = this.lightModel.getLightId();
        // A null light id becomes an empty label.
        return lightId == null ? "" : lightId;
    }

    @Override
    public long getLastUpdated() {
        return this.lightModel.getLastUpdated();
    }

    @Override
    public LightMode getLightMode() {
        return this.lightModel.getLightMode();
    }

    @Override
    public String getModelId() {
        return this.lightModel.getModelId();
    }

    @Override
    public long getTimestamp() {
        return this.lightModel.getTimestamp();
    }

    @Override
    public boolean isReachable() {
        return this.lightModel.isReachable();
    }

    @Override
    public void setLightMode(LightMode lightMode) {
        Intrinsics.checkNotNullParameter(lightMode, "<set-?>");
        this.lightModel.setLightMode(lightMode);
    }

    @Override
    public String getLightId() {
        return this.lightModel.getLightId();
    }

    @Override
    public boolean isOn() {
        return this.lightModel.isOn();
    }

    @Override
    public int getBrightness() {
        return this.lightModel.getBrightness();
    }

    @Override
    public int getColorTemperature() {
        return this.lightModel.getColorTemperature();
    }

    @Override
    public int getHueStatus() {
        return this.lightModel.getHueStatus();
    }

    @Override
    public void setBrightness(int i) {
        this.lightModel.setBrightness(i);
    }

    @Override
    public void setHue(int i) {
        this.lightModel.setHue(i);
    }

    @Override
    public void setOn(boolean z) {
        this.lightModel.setOn(z);
    }

    @Override
    public void setReachable(boolean z) {
        this.lightModel.setReachable(z);
    }
}
