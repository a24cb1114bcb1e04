package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Picks a drawable for a light. It matches on product name first and falls back to a fixed table
 * of model IDs.
 */
public final class LightIconResolver {
    public static final int lightIconRes(Light light) {
        Intrinsics.checkNotNullParameter(light, "light");
        String modelId = light.getModelId();
        int index = 0;
        // Model IDs containing "TRADFRI" skip product-name matching. They go straight to the
        // model-ID table, where only one full TRADFRI string is listed.
        if (StringsKt.contains(modelId, "TRADFRI", false)) {
            return modelIconRes(light.getModelId());
        }
        LightType2.Companion companion = LightType2.Companion;
        String productName = light.getProductName();
        Objects.requireNonNull(companion);
        LightType2 lightType;
        // A null product name means UNKNOWN without scanning the types.
        if (productName != null) {
            // Find the light type whose product name matches, ignoring case
            LightType2[] types = LightType2.values();
            while (true) {
                // The bound of 30 must equal the number of LightType2 values. A larger bound
                // indexes past the array, and a smaller one never tests the last types.
                if (index < 30) {
                    lightType = types[index];
                    // The first case-insensitive match wins, so duplicate product names resolve to
                    // the lowest ordinal.
                    if (!StringsKt.equals(lightType.getProductName(), productName, true)) {
                        index++;
                        continue;
                    }
                } else {
                    lightType = null;
                }
                // No matching product name yields UNKNOWN.
                if (lightType == null) {
                    lightType = LightType2.UNKNOWN;
                }
                break;
            }
        } else {
            lightType = LightType2.UNKNOWN;
        }
        int iconRes;
        // This switch is keyed on ordinal, so reordering or inserting enum constants silently
        // changes the icons. Ordinals 0 to 28 have fixed icons; any other ordinal falls back to
        // the model-ID table.
        switch (lightType.ordinal()) {
            case 0:
                iconRes = DrawableResources.bulbsclassic;
                break;
            case 1:
                iconRes = DrawableResources.bulbssultan;
                break;
            case 2:
                iconRes = DrawableResources.bulbflood;
                break;
            case 3:
                iconRes = DrawableResources.bulbsspot;
                break;
            case 4:
                iconRes = DrawableResources.bulbcandle;
                break;
            case 5:
                iconRes = DrawableResources.devicesplug;
                break;
            case 6:
                iconRes = DrawableResources.archetypespendantround;
                break;
            case 7:
                iconRes = DrawableResources.archetypespendantlong;
                break;
            case 8:
                iconRes = DrawableResources.archetypesceilinground;
                break;
            case 9:
                iconRes = DrawableResources.archetypesceilingsquare;
                break;
            case 10:
                iconRes = DrawableResources.archetypesfloorshade;
                break;
            case 11:
                iconRes = DrawableResources.archetypesfloorlantern;
                break;
            case 12:
                iconRes = DrawableResources.archetypestableshade;
                break;
            case 13:
                iconRes = DrawableResources.archetypesrecessedceiling;
                break;
            case 14:
                iconRes = DrawableResources.archetypesrecessedfloor;
                break;
            case 15:
                iconRes = DrawableResources.archetypessinglespot;
                break;
            case 16:
                iconRes = DrawableResources.archetypesdoublespot;
                break;
            case 17:
                iconRes = DrawableResources.archetypestablewash;
                break;
            case 18:
                iconRes = DrawableResources.archetypeswalllantern;
                break;
            case 19:
                iconRes = DrawableResources.archetypeswallshade;
                break;
            case 20:
                iconRes = DrawableResources.archetypesdesklamp;
                break;
            case 21:
                iconRes = DrawableResources.heroeshuego;
                break;
            case 22:
                iconRes = DrawableResources.heroeslightstrip;
                break;
            case 23:
                iconRes = DrawableResources.archetypesfloorspot;
                break;
            case 24:
                iconRes = DrawableResources.archetypeswallspot;
                break;
            case 25:
                iconRes = DrawableResources.heroesiris;
                break;
            case 26:
                iconRes = DrawableResources.heroesbloom;
                break;
            case 27:
                iconRes = DrawableResources.archetypesbollard;
                break;
            case 28:
                iconRes = DrawableResources.heroeshueplay;
                break;
            default:
                // For example, an ordinal outside 0 to 28 with model "LCT002" gets ic_light_br30.
                return modelIconRes(light.getModelId());
        }
        return iconRes;
    }

    /**
     * Exact, case-sensitive match on the model ID. Null or unlisted IDs get bulbssultan. For
     * example, "LCT012" gives bulbcandle, while "lct012" gives bulbssultan.
     */
    public static final int modelIconRes(String modelId) {
        if (modelId != null) {
            switch (modelId) {
                case "LCT002":
                    return DrawableResources.ic_light_br30;
                case "LCT003":
                    return DrawableResources.ic_light_gu10;
                case "LCT011":
                    return DrawableResources.ic_light_br30_slim;
                case "LCT012":
                    return DrawableResources.bulbcandle;
                case "LDD001":
                    return DrawableResources.archetypestableshade;
                case "LDD002":
                    return DrawableResources.archetypesfloorshade;
                case "LDF001":
                    return DrawableResources.archetypesrecessedceiling;
                case "LDF002":
                    return DrawableResources.archetypesrecessedceiling;
                case "LDT001":
                    return DrawableResources.ic_light_recessed;
                case "LFF001":
                    return DrawableResources.archetypesfloorshade;
                case "LLC005":
                    return DrawableResources.heroesbloom;
                case "LLC006":
                    return DrawableResources.heroesiris;
                case "LLC007":
                    return DrawableResources.heroesbloom;
                case "LLC010":
                    return DrawableResources.heroesiris;
                case "LLC011":
                    return DrawableResources.heroesbloom;
                case "LLC012":
                    return DrawableResources.heroesbloom;
                case "LLC013":
                    return DrawableResources.ic_light_storylight;
                case "LLC014":
                    return DrawableResources.ic_light_aura;
                case "LLC020":
                    return DrawableResources.heroeshuego;
                case "LST001":
                    return DrawableResources.heroeslightstrip;
                case "LST002":
                    return DrawableResources.heroeslightstrip;
                case "LTC001":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTC002":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTC003":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTC004":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTD001":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTD002":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTD003":
                    return DrawableResources.archetypespendantround;
                case "LTF001":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTF002":
                    return DrawableResources.archetypesrecessedceiling;
                case "LTP001":
                    return DrawableResources.archetypespendantround;
                case "LTP002":
                    return DrawableResources.archetypespendantround;
                case "LTP003":
                    return DrawableResources.archetypespendantround;
                case "LTP004":
                    return DrawableResources.archetypespendantround;
                case "LTP005":
                    return DrawableResources.archetypespendantround;
                case "LTT001":
                    return DrawableResources.archetypestableshade;
                case "LTW012":
                    return DrawableResources.bulbcandle;
                case "LTW013":
                    return DrawableResources.bulbsspot;
                case "LWB010":
                    return DrawableResources.ic_light_e27_white;
                case "LWB014":
                    return DrawableResources.ic_light_e27_white;
                case "MWM001":
                    return DrawableResources.ic_light_recessed;
                // This full string is the only TRADFRI entry. Other models that reach here through
                // the "TRADFRI" substring test get the default bulb.
                case "TRADFRI bulb GU10 WS 400lm":
                    return DrawableResources.ic_light_gu10;
                case "HBL001":
                    return DrawableResources.ic_light_beyond_ceiling_pendant_table;
                case "HBL002":
                    return DrawableResources.ic_light_beyond_ceiling_pendant_table;
                case "HBL003":
                    return DrawableResources.ic_light_beyond_ceiling_pendant_table;
                case "HEL001":
                    return DrawableResources.ic_light_entity;
                case "HEL002":
                    return DrawableResources.ic_light_entity;
                case "HIL001":
                    return DrawableResources.ic_light_impulse;
                case "HIL002":
                    return DrawableResources.ic_light_impulse;
                case "HML001":
                    return DrawableResources.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML002":
                    return DrawableResources.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML003":
                    return DrawableResources.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML004":
                    return DrawableResources.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML005":
                    return DrawableResources.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML006":
                    return DrawableResources.ic_light_phoenix_down;
                default:
                    break;
            }
        }
        // Default icon for null or unlisted model IDs.
        return DrawableResources.bulbssultan;
    }
}
