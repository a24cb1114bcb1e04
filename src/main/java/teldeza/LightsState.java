/*
 * Observable state of a group of lights for data binding, derived from a list of Light objects:
 * how many are on, their colours, their average brightness, the total count, and whether any or
 * all of them are on. Each setter compares the new value with the current one, returns whether it
 * changed, and then either notifies its property id or assigns the value silently. applyLights and
 * applyLightSet run several setters in turn and report whether anything changed. effectiveOn is
 * kept equal to on && lightCount > 0 and is recomputed when on, the light count or the total
 * changes through a notifying setter.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import androidx.databinding.BaseObservable;

public abstract class LightsState extends BaseObservable {
    public boolean allOn;

    public boolean anyOn;

    public boolean animated;

    public int brightness;

    public String brightnessText;

    /**
     * Counts only the lights that are on, as countOn gives; lightTotal counts every light in the
     * list.
     */
    public int lightCount;

    /** The colours of the lights that are on. */
    public int[] lightIds;

    public int lightTotal;

    public boolean on;

    public boolean effectiveOn;

    public boolean reachable;

    /** Set on the groups that a light change did not reach. */
    public boolean locked;

    public boolean transitioning;

    public boolean ready;

    public LightsState(boolean on, boolean allOn, boolean anyOn, List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "lights");
        this.on = on;
        this.allOn = allOn;
        this.anyOn = anyOn;
        lightCount = countOn(list);
        lightIds = onColors(list);
        brightness = averageBrightness(list);
        lightTotal = list.size();
        transitioning = false;
        reachable = false;
        brightnessText = formatBrightness();
        ready = true;
        // These steps give effectiveOn = on && lightCount > 0: with on true and two lights on,
        // effective goes true, then false, then true; with no light on it ends false.
        boolean effective = true;
        animated = true;
        if (on) {
            if (lightCount > 0) {
                effective = false;
            }
            effective = !effective;
        } else {
            effective = false;
        }
        effectiveOn = effective;
    }

    public static boolean applyLights$default(LightsState lightsState, List list, boolean notify, boolean animate, int mask, Object object) {
        // Mask bit 2 defaults notify to true and mask bit 4 defaults animate to true; the list is
        // always used as passed.
        if ((mask & 2) != 0) {
            notify = true;
        }
        if ((mask & 4) != 0) {
            animate = true;
        }
        return lightsState.applyLights(list, notify, animate);
    }

    public static boolean setBrightnessFromLights$default(LightsState lightsState, List list, boolean notify, boolean animate, int mask, Object object) {
        if ((mask & 2) != 0) {
            notify = true;
        }
        if ((mask & 4) != 0) {
            animate = true;
        }
        return lightsState.setBrightnessFromLights(list, notify, animate);
    }

    public static void updateFromLights$default(LightsState lightsState, List list, boolean notify, boolean animate, int mask, Object object) {
        // Only mask bit 4 is read here. The count change always notifies, while brightness and
        // colours use notify as given; lightTotal, allOn and anyOn are left unchanged.
        boolean animateValue = animate;
        if ((mask & 4) != 0) {
            animateValue = true;
        }
        Intrinsics.checkNotNullParameter(list, "lights");
        lightsState.setLightCount(countOn(list), true);
        lightsState.setBrightness(averageBrightness(list), notify, animateValue);
        lightsState.setLightIds(onColors(list), notify);
    }

    public boolean applyLights(List list, boolean notify, boolean animate) {
        Intrinsics.checkNotNullParameter(list, "lights");
        // Every setter runs before the results are combined, so none of them is skipped. The
        // applyLightSet call sets lightTotal a second time, and that second call reports no
        // change.
        boolean totalChanged = setLightTotal(list.size(), notify);
        boolean setChanged = applyLightSet(list, notify, animate);
        boolean allOnChanged = setAllOn(allOn(list), notify);
        boolean newAnyOn = anyOn(list);
        boolean oldAnyOn = anyOn;
        boolean anyOnChanged;
        // anyOn is updated inline with property id 64 rather than through a setter, and follows
        // the same notify-or-silent pattern.
        if (newAnyOn == oldAnyOn) {
            anyOnChanged = false;
        } else {
            if (notify) {
                if (oldAnyOn != newAnyOn) {
                    anyOn = newAnyOn;
                    notifyPropertyChanged(64);
                }
            } else {
                anyOn = newAnyOn;
            }
            anyOnChanged = true;
        }
        return totalChanged || setChanged || allOnChanged || anyOnChanged;
    }

    /**
     * The colour for text on the lights' colours: black on light colours, white on dark ones or
     * while the lights cannot be used.
     */
    public final int colorKey() {
        if (!on || lightIds.length == 0) return android.graphics.Color.WHITE;
        double luminance = 0;
        for (int color : lightIds) luminance += androidx.core.graphics.ColorUtils.calculateLuminance(color);
        // The luminance of the on colours is averaged: colours at 0.9 and 0.3 give 0.6, which is
        // above 0.5, so the result is black.
        return luminance / lightIds.length > 0.5 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
    }

    public final String formatBrightness() {
        // The text is the mapRange result followed by '%'; a result of 50 gives 50%.
        int percent = HueExtensionsKt.mapRange(brightness, 1, 254, 1, 100);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(percent);
        stringBuilder.append('%');
        return stringBuilder.toString();
    }

    public final void refreshEffectiveOn() {
        // Called by setOn and by the notifying paths of setLightCount and setLightTotal, so
        // effectiveOn notifies only when its value really changes.
        boolean shouldBeOn = on && lightCount > 0;
        if (effectiveOn != shouldBeOn) {
            effectiveOn = shouldBeOn;
            notifyPropertyChanged(45);
        }
    }

    public boolean setBrightnessFromLights(List list, boolean notify, boolean animate) {
        Intrinsics.checkNotNullParameter(list, "lights");
        return setBrightness(averageBrightness(list), notify, animate);
    }

    public final boolean setAllOn(boolean value, boolean notify) {
        boolean current = allOn;
        // The setters all return false when nothing changes; with notify false they assign the
        // field without any notification.
        if (value == current) return false;
        if (notify) {
            if (current != value) {
                allOn = value;
                notifyPropertyChanged(49);
            }
            return true;
        }
        allOn = value;
        return true;
    }

    public final boolean setBrightness(int value, boolean notify, boolean animate) {
        int current = brightness;
        if (value == current) return false;
        // animated is recorded whenever the value differs, even when notify is false.
        animated = animate;
        if (notify) {
            if (value != current) {
                brightness = value;
                notifyPropertyChanged(5);
            }
        } else {
            brightness = value;
        }
        // brightnessText is refreshed and announced with id 21 even when notify is false, but only
        // when the text itself differs; two raw values that give the same percentage leave it
        // alone.
        String text = this.formatBrightness();
        if (!Intrinsics.areEqual(text, brightnessText)) {
            brightnessText = text;
            notifyPropertyChanged(21);
        }
        return true;
    }

    public final boolean setLightTotal(int value, boolean notify) {
        int current = lightTotal;
        if (value == current) return false;
        if (notify) {
            if (value != current) {
                lightTotal = value;
                this.refreshEffectiveOn();
                notifyPropertyChanged(43);
            }
        } else {
            lightTotal = value;
        }
        return true;
    }

    public final boolean setLightIds(int[] ids, boolean notify) {
        // Arrays.equals compares contents, so a new array with the same colours in the same order
        // counts as unchanged, while a reordered one counts as a change.
        if (Arrays.equals(ids, lightIds)) return false;
        if (notify) {
            if (!Arrays.equals(ids, lightIds)) {
                lightIds = ids;
                notifyPropertyChanged(38);
            }
        } else {
            lightIds = ids;
        }
        return true;
    }

    public final boolean setLightCount(int value, boolean notify) {
        int current = lightCount;
        if (value == current) return false;
        if (notify) {
            if (value != current) {
                lightCount = value;
                this.refreshEffectiveOn();
                notifyPropertyChanged(44);
            }
        } else {
            // This silent path skips refreshEffectiveOn, so effectiveOn can differ from on &&
            // lightCount > 0 until a later refresh.
            lightCount = value;
        }
        return true;
    }

    public final void setOn(boolean value) {
        // setOn and setReachable always notify on a change and return nothing.
        if (value != on) {
            on = value;
            this.refreshEffectiveOn();
            notifyPropertyChanged(16);
        }
    }

    public final void setReachable(boolean value) {
        if (value != reachable) {
            reachable = value;
            notifyPropertyChanged(6);
        }
    }

    public final boolean applyLightSet(List list, boolean notify, boolean animate) {
        // Each setter is evaluated before the ||, so all four fields are updated even after an
        // earlier one has changed.
        boolean totalChanged = setLightTotal(list.size(), notify);
        boolean countChanged = setLightCount(countOn(list), notify);
        boolean idsChanged = setLightIds(onColors(list), notify);
        boolean brightnessChanged = setBrightness(averageBrightness(list), notify, animate);
        return totalChanged || countChanged || idsChanged || brightnessChanged;
    }

    /**
     * Takes the state of the given lights: which are on, their brightness, whether any or all are
     * on. The change is no longer pending.
     */
    public final boolean updateLights(List list) {
        // Notifies changes but turns animation off for the brightness, then clears transitioning
        // whether or not anything changed.
        boolean changed = applyLights(list, true, false);
        transitioning = false;
        return changed;
    }

    public static int countOn(List<? extends Light> lights) {
        int count = 0;
        for (Light light : lights) if (light.isOn()) count++;
        return count;
    }

    /** Colours of the lights that are on. */
    public static int[] onColors(List<? extends Light> lights) {
        // countOn sizes the array in a first pass, and a second pass fills it in list order.
        int[] colors = new int[countOn(lights)];
        int i = 0;
        for (Light light : lights) if (light.isOn()) colors[i++] = light.getColor();
        return colors;
    }

    /** Average brightness of the lights that are on; 0 when none is. */
    public static int averageBrightness(List<? extends Light> lights) {
        int sum = 0;
        for (Light light : lights) if (light.isOn()) sum += light.getBrightness();
        int count = countOn(lights);
        // Integer division truncates: lights on at 100 and 201 give 301 / 2 = 150.
        return count > 0 ? sum / count : 0;
    }

    public static boolean allOn(List<? extends Light> lights) {
        // An empty list is never treated as all on, even though countOn and size would both be 0.
        return !lights.isEmpty() && countOn(lights) == lights.size();
    }

    public static boolean anyOn(List<? extends Light> lights) {
        return countOn(lights) > 0;
    }

    @Override
    public boolean equals(Object object) {
        // Compares on, brightness, colours, on count, colorKey, anyOn and allOn; lightTotal,
        // reachable, effectiveOn and the remaining flags are ignored.
        boolean result = true;
        if (object == this) return result;
        if (!(object instanceof LightsState)) return false;
        LightsState other = (LightsState)object;
        if (on != other.on) return false;
        if (brightness != other.brightness) return false;
        if (!Arrays.equals(lightIds, other.lightIds)) return false;
        if (lightCount != other.lightCount) return false;
        if (this.colorKey() != other.colorKey()) return false;
        if (anyOn != other.anyOn) return false;
        if (allOn == other.allOn) return result;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal states get equal hashes.
        return Objects.hash(brightness, Arrays.hashCode(lightIds), lightCount, on, colorKey());
    }
}
