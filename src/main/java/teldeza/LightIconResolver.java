/*
 * Chooses a drawable resource id for a light's icon. lightIconRes tries routes in order: a model
 * id containing "TRADFRI" goes straight to the model table; otherwise the product name is matched
 * to a LightType2 constant whose ordinal selects an icon; a type outside the ordinal table also
 * falls back to the model table. modelIconRes maps exact model ids to drawables and returns one
 * default icon for null or unknown ids. Neither method keeps any state.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class LightIconResolver {
    /**
     * The light must be non-null; its model id and product name are only read.
     */
    public static final int lightIconRes(Light light) {
        Intrinsics.checkNotNullParameter(light, "light");
        String modelId = light.getModelId();
        int index = 0;
        // Case-sensitive substring test: "TRADFRI bulb GU10 WS 400lm" matches and maps to
        // ic_light_gu10 in the model table, "TRADFRI bulb E27" matches but falls to the table's
        // default bulbssultan, and "tradfri x" does not match and goes on to the product name
        // lookup.
        if (StringsKt.contains(modelId, "TRADFRI", false)) {
            return modelIconRes(light.getModelId());
        }
        LightType2.Companion companion = LightType2.Companion;
        String productName = light.getProductName();
        Objects.requireNonNull(companion);
        LightType2 lightType;
        // Without a product name there is nothing to match, so the type is UNKNOWN and its ordinal
        // decides the icon below.
        if (productName != null) {
            // Find the light type whose product name matches, ignoring case
            LightType2[] types = LightType2.values();
            while (true) {
                // Scans indexes 0 through 29 of LightType2.values(); the first type whose product
                // name equals the light's, ignoring case, wins, so "ABC" matches a type named
                // "abc" and, if two types share a name, the earlier one is used.
                if (index < 30) {
                    lightType = types[index];
                    if (!StringsKt.equals(lightType.getProductName(), productName, true)) {
                        index++;
                        continue;
                    }
                } else {
                    // Reaching index 30 without a match leaves no type, which the next check turns
                    // into UNKNOWN.
                    lightType = null;
                }
                if (lightType == null) {
                    lightType = LightType2.UNKNOWN;
                }
                break;
            }
        } else {
            lightType = LightType2.UNKNOWN;
        }
        int iconRes;
        // Ordinals 0 to 28 each map to one drawable; for example a type at ordinal 4 gives
        // bulbcandle. Any other ordinal takes the default branch and the model id decides instead,
        // so reordering the LightType2 constants changes which icon each type gets.
        switch (lightType.ordinal()) {
            case 0:
                iconRes = R.drawable.bulbsclassic;
                break;
            case 1:
                iconRes = R.drawable.bulbssultan;
                break;
            case 2:
                iconRes = R.drawable.bulbflood;
                break;
            case 3:
                iconRes = R.drawable.bulbsspot;
                break;
            case 4:
                iconRes = R.drawable.bulbcandle;
                break;
            case 5:
                iconRes = R.drawable.devicesplug;
                break;
            case 6:
                iconRes = R.drawable.archetypespendantround;
                break;
            case 7:
                iconRes = R.drawable.archetypespendantlong;
                break;
            case 8:
                iconRes = R.drawable.archetypesceilinground;
                break;
            case 9:
                iconRes = R.drawable.archetypesceilingsquare;
                break;
            case 10:
                iconRes = R.drawable.archetypesfloorshade;
                break;
            case 11:
                iconRes = R.drawable.archetypesfloorlantern;
                break;
            case 12:
                iconRes = R.drawable.archetypestableshade;
                break;
            case 13:
                iconRes = R.drawable.archetypesrecessedceiling;
                break;
            case 14:
                iconRes = R.drawable.archetypesrecessedfloor;
                break;
            case 15:
                iconRes = R.drawable.archetypessinglespot;
                break;
            case 16:
                iconRes = R.drawable.archetypesdoublespot;
                break;
            case 17:
                iconRes = R.drawable.archetypestablewash;
                break;
            case 18:
                iconRes = R.drawable.archetypeswalllantern;
                break;
            case 19:
                iconRes = R.drawable.archetypeswallshade;
                break;
            case 20:
                iconRes = R.drawable.archetypesdesklamp;
                break;
            case 21:
                iconRes = R.drawable.heroeshuego;
                break;
            case 22:
                iconRes = R.drawable.heroeslightstrip;
                break;
            case 23:
                iconRes = R.drawable.archetypesfloorspot;
                break;
            case 24:
                iconRes = R.drawable.archetypeswallspot;
                break;
            case 25:
                iconRes = R.drawable.heroesiris;
                break;
            case 26:
                iconRes = R.drawable.heroesbloom;
                break;
            case 27:
                iconRes = R.drawable.archetypesbollard;
                break;
            case 28:
                iconRes = R.drawable.heroeshueplay;
                break;
            // Types not covered above reach the model table; this may include UNKNOWN, depending
            // on its ordinal.
            default:
                return modelIconRes(light.getModelId());
        }
        return iconRes;
    }

    /**
     * Exact, case-sensitive match of the whole model id against a fixed table. Several ids share a
     * drawable; for example LCT012 and LTW012 both give bulbcandle. Null, an unknown id or a
     * differently cased id such as "lct012" all give bulbssultan, the same icon that ordinal 1
     * maps to above.
     */
    public static final int modelIconRes(String modelId) {
        // Switching on a null String would throw, so null skips the table and goes straight to the
        // default return.
        if (modelId != null) {
            switch (modelId) {
                case "LCT002":
                    return R.drawable.ic_light_br30;
                case "LCT003":
                    return R.drawable.ic_light_gu10;
                case "LCT011":
                    return R.drawable.ic_light_br30_slim;
                case "LCT012":
                    return R.drawable.bulbcandle;
                case "LDD001":
                    return R.drawable.archetypestableshade;
                case "LDD002":
                    return R.drawable.archetypesfloorshade;
                case "LDF001":
                    return R.drawable.archetypesrecessedceiling;
                case "LDF002":
                    return R.drawable.archetypesrecessedceiling;
                case "LDT001":
                    return R.drawable.ic_light_recessed;
                case "LFF001":
                    return R.drawable.archetypesfloorshade;
                case "LLC005":
                    return R.drawable.heroesbloom;
                case "LLC006":
                    return R.drawable.heroesiris;
                case "LLC007":
                    return R.drawable.heroesbloom;
                case "LLC010":
                    return R.drawable.heroesiris;
                case "LLC011":
                    return R.drawable.heroesbloom;
                case "LLC012":
                    return R.drawable.heroesbloom;
                case "LLC013":
                    return R.drawable.ic_light_storylight;
                case "LLC014":
                    return R.drawable.ic_light_aura;
                case "LLC020":
                    return R.drawable.heroeshuego;
                case "LST001":
                    return R.drawable.heroeslightstrip;
                case "LST002":
                    return R.drawable.heroeslightstrip;
                case "LTC001":
                    return R.drawable.archetypesrecessedceiling;
                case "LTC002":
                    return R.drawable.archetypesrecessedceiling;
                case "LTC003":
                    return R.drawable.archetypesrecessedceiling;
                case "LTC004":
                    return R.drawable.archetypesrecessedceiling;
                case "LTD001":
                    return R.drawable.archetypesrecessedceiling;
                case "LTD002":
                    return R.drawable.archetypesrecessedceiling;
                case "LTD003":
                    return R.drawable.archetypespendantround;
                case "LTF001":
                    return R.drawable.archetypesrecessedceiling;
                case "LTF002":
                    return R.drawable.archetypesrecessedceiling;
                case "LTP001":
                    return R.drawable.archetypespendantround;
                case "LTP002":
                    return R.drawable.archetypespendantround;
                case "LTP003":
                    return R.drawable.archetypespendantround;
                case "LTP004":
                    return R.drawable.archetypespendantround;
                case "LTP005":
                    return R.drawable.archetypespendantround;
                case "LTT001":
                    return R.drawable.archetypestableshade;
                case "LTW012":
                    return R.drawable.bulbcandle;
                case "LTW013":
                    return R.drawable.bulbsspot;
                case "LWB010":
                    return R.drawable.ic_light_e27_white;
                case "LWB014":
                    return R.drawable.ic_light_e27_white;
                case "MWM001":
                    return R.drawable.ic_light_recessed;
                // The only key that is a full descriptive string rather than a short code;
                // lightIconRes reaches it through its TRADFRI check, and other TRADFRI strings
                // fall to the default.
                case "TRADFRI bulb GU10 WS 400lm":
                    return R.drawable.ic_light_gu10;
                case "HBL001":
                    return R.drawable.ic_light_beyond_ceiling_pendant_table;
                case "HBL002":
                    return R.drawable.ic_light_beyond_ceiling_pendant_table;
                case "HBL003":
                    return R.drawable.ic_light_beyond_ceiling_pendant_table;
                case "HEL001":
                    return R.drawable.ic_light_entity;
                case "HEL002":
                    return R.drawable.ic_light_entity;
                case "HIL001":
                    return R.drawable.ic_light_impulse;
                case "HIL002":
                    return R.drawable.ic_light_impulse;
                case "HML001":
                    return R.drawable.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML002":
                    return R.drawable.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML003":
                    return R.drawable.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML004":
                    return R.drawable.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML005":
                    return R.drawable.ic_light_phoenix_ceiling_pendant_table_wall;
                case "HML006":
                    return R.drawable.ic_light_phoenix_down;
                default:
                    break;
            }
        }
        return R.drawable.bulbssultan;
    }
}
