/*
 * Converts a Hue light state into an Android packed RGB color for display. toColorInt first picks
 * one color mode. It prefers the state's own colormode when that mode's values are present, and
 * otherwise takes the first of xy, ct and hs that is set. It then runs one of three conversions:
 * xy chromaticity, clamped to the lamp's gamut and turned into gamma-corrected sRGB; hue and
 * saturation, through a six-sector formula on a 0-254 scale; or color temperature, through a
 * logarithm and power approximation.
 */
package teldeza;

import app.fenlalia.hueApi.domain.entities.light.HueLightState;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LightColorConverter {
    /**
     * modelId matters only for xy states, where it selects the gamut triangle.
     */
    public static final int toColorInt(HueLightState hueLightState, String modelId) {
        Intrinsics.checkNotNullParameter(hueLightState, "hueLightState");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        if (hueLightState.getXy() == null && hueLightState.getCt() == null && hueLightState.getHue() == null && hueLightState.getSat() == null) {
            // 0 has zero alpha, so a state with none of xy, ct, hue or sat is told apart from
            // black, which Color.rgb returns with alpha 255.
            return 0;
        }
        String colormode = hueLightState.getColormode();
        boolean modeHasValues = false;
        if (!(colormode == null || StringsKt.isBlank(colormode))) {
            String colormode2 = hueLightState.getColormode();
            if (colormode2 != null) {
                // Switches on the string's hash code before calling equals(); 3841, 3339 and 3185
                // are the hash codes of "xy", "hs" and "ct".
                int hashCode = colormode2.hashCode();
                if (hashCode != 3185) {
                    if (hashCode != 3339) {
                        if (hashCode == 3841 && colormode2.equals("xy")) {
                            if (hueLightState.getXy() != null) {
                                modeHasValues = true;
                            }
                        }
                    } else if (colormode2.equals("hs")) {
                        // hs counts as usable only when both hue and sat are present.
                        if (!(hueLightState.getHue() == null || hueLightState.getSat() == null)) {
                            modeHasValues = true;
                        }
                    }
                } else if (colormode2.equals("ct")) {
                    if (hueLightState.getCt() != null) {
                        modeHasValues = true;
                    }
                }
            }
        }
        String str;
        if (modeHasValues) {
            // modeHasValues is true only after colormode matched xy, hs or ct with its values
            // present, so str is always one of those three here.
            str = hueLightState.getColormode();
        } else if (hueLightState.getXy() != null) {
            // Without a usable color mode, pick the first value that is present.
            str = "xy";
        } else if (hueLightState.getCt() != null) {
            str = "ct";
        } else {
            // This branch is also reached when only one of hue or sat is set; the checkNotNull
            // calls below then throw for the missing one.
            str = "hs";
        }
        int color = 0;
        if (str.equals("xy")) {
            List<Float> xy = hueLightState.getXy();
            Intrinsics.checkNotNull(xy);
            // Only the first two entries are used, and a list with fewer than two entries makes
            // the index access throw.
            float[] xyArray = kotlin.collections.CollectionsKt.toFloatArray(xy);
            PointF2 point = new PointF2(xyArray[0], xyArray[1]);
            List<PointF2> gamut = ColorConverter.getGamut(modelId);
            // A point outside the lamp's gamut is moved to the nearest point on the gamut's edges.
            if (!ColorConverter.isInGamut(point, gamut)) {
                // The gamut is treated as a triangle of three corners, and the point on each edge
                // closest to the color is computed.
                PointF2 closestAB = ColorConverter.closestPointOnLine(gamut.get(0), gamut.get(1), point);
                PointF2 closestCA = ColorConverter.closestPointOnLine(gamut.get(2), gamut.get(0), point);
                PointF2 closestBC = ColorConverter.closestPointOnLine(gamut.get(1), gamut.get(2), point);
                float distanceAB = ColorConverter.distance(point, closestAB);
                float distanceCA = ColorConverter.distance(point, closestCA);
                float distanceBC = ColorConverter.distance(point, closestBC);
                // Strict comparisons keep the earlier candidate on ties, so AB wins over CA and
                // both win over BC at equal distance.
                if (distanceCA < distanceAB) {
                    closestAB = closestCA;
                    distanceAB = distanceCA;
                }
                if (!(distanceBC < distanceAB)) {
                    closestBC = closestAB;
                }
                point.posX = closestBC.posX;
                point.posY = closestBC.posY;
            }
            float x = point.posX;
            float y = point.posY;
            float red = 1.0f;
            // Takes Y as 1 and derives X = x/y and Z = (1-x-y)/y; for example, x 0.3 and y 0.3
            // give X 1 and Z about 1.333.
            float z = 1.0f / y;
            float bigX = x * z;
            float bigZ = z * (1.0f - x - y);
            // Fixed matrix from XYZ to linear RGB; because Y is 1, each Y coefficient appears as a
            // plain constant such as 0.354851.
            float linearRed = 1.656492f * bigX - 0.354851f - 0.255038f * bigZ;
            float linearGreen = 0.036152f * bigZ + (-bigX * 0.707196f + 1.655397f);
            float linearBlue = bigZ * 1.01153f + (bigX * 0.051713f - 0.121364f);
            // If the largest channel exceeds 1, all three are divided by it so that channel
            // becomes 1 and the ratios are kept; a tie for the largest channel skips this scaling.
            if (linearRed > linearBlue && linearRed > linearGreen && linearRed > 1.0f) {
                linearGreen /= linearRed;
                linearBlue /= linearRed;
                linearRed = 1.0f;
            } else if (linearGreen > linearBlue && linearGreen > linearRed && linearGreen > 1.0f) {
                linearRed /= linearGreen;
                linearBlue /= linearGreen;
                linearGreen = 1.0f;
            } else if (linearBlue > linearRed && linearBlue > linearGreen && linearBlue > 1.0f) {
                linearRed /= linearBlue;
                linearGreen /= linearBlue;
                linearBlue = 1.0f;
            }
            float gammaRed;
            // sRGB transfer curve: linear scaling by 12.92 up to 0.0031308, otherwise 1.055 times
            // v to the power 1/2.4, minus 0.055.
            if (linearRed <= 0.0031308f) {
                gammaRed = linearRed * 12.92f;
            } else {
                gammaRed = (float) Math.pow(linearRed, 0.4166666567325592d) * 1.055f - 0.055f;
            }
            float green;
            if (linearGreen <= 0.0031308f) {
                green = linearGreen * 12.92f;
            } else {
                green = (float) Math.pow(linearGreen, 0.4166666567325592d) * 1.055f - 0.055f;
            }
            float blue;
            if (linearBlue <= 0.0031308f) {
                blue = linearBlue * 12.92f;
            } else {
                blue = (float) Math.pow(linearBlue, 0.4166666567325592d) * 1.055f - 0.055f;
            }
            // A second normalization after gamma; red starts at 1.0 and keeps that value when red
            // is the largest channel and above 1.
            if (gammaRed > blue && gammaRed > green) {
                if (gammaRed > 1.0f) {
                    green /= gammaRed;
                    blue /= gammaRed;
                } else {
                    red = gammaRed;
                }
            } else if (green > blue && green > gammaRed) {
                if (green > 1.0f) {
                    red = gammaRed / green;
                    blue /= green;
                    green = 1.0f;
                } else {
                    red = gammaRed;
                }
            } else if (blue > gammaRed && blue > green && blue > 1.0f) {
                red = gammaRed / blue;
                green /= blue;
                blue = 1.0f;
            } else {
                red = gammaRed;
            }
            // Negative channels are clamped to 0, and the rest are scaled to 255 and truncated by
            // the cast, so 0.999 gives 254.
            color = android.graphics.Color.rgb((int) ((red < 0.0f ? 0.0f : red) * 255.0f), (int) ((green < 0.0f ? 0.0f : green) * 255.0f), (int) ((blue < 0.0f ? 0.0f : blue) * 255.0f));
        } else if (str.equals("hs")) {
            // Hue and saturation to RGB on a 0-254 scale.
            Integer hue = hueLightState.getHue();
            Intrinsics.checkNotNull(hue);
            int hueValue = hue.intValue();
            Integer sat = hueLightState.getSat();
            Intrinsics.checkNotNull(sat);
            int satValue = sat.intValue();
            // Large hues wrap by 65535; for example, 70000 becomes 4465 and 65535 becomes 0.
            if (hueValue >= 65535) {
                hueValue %= 65535;
            } else if (hueValue < 0) {
                hueValue += (int) (Math.floor(hueValue / (-65535)) * 65535);
            }
            double red;
            double green;
            double blue;
            // Zero saturation gives white at the scale's top, (254, 254, 254).
            if (satValue == 0) {
                red = 254;
                blue = red;
                green = blue;
            } else {
                // Splits the hue into six sectors of 10922; for example, hue 21845 with sat 254
                // gives sector 2, fraction about 0.0001, and the color (0, 254, 0). Hues 65532 to
                // 65534 give sector 6, which is handled like sector 0.
                double sector = hueValue / 10922.0d;
                int sectorIndex = (int) Math.floor(sector);
                double fraction = sector - sectorIndex;
                // With the value fixed at 254: p = 254 - sat, q = 254 - sat*f and t = 254 -
                // sat*(1-f).
                double p = (254 - satValue) * 1;
                double scale = 1;
                double v = 254;
                double s = satValue;
                double q = (v - s * fraction) * scale;
                double t = (v - (1 - fraction) * s) * scale;
                switch (sectorIndex) {
                    case 0:
                    case 6:
                        red = v;
                        green = t;
                        blue = p;
                        break;
                    case 1:
                        red = q;
                        green = v;
                        blue = p;
                        break;
                    case 2:
                        red = p;
                        green = v;
                        blue = t;
                        break;
                    case 3:
                        red = p;
                        green = q;
                        blue = v;
                        break;
                    case 4:
                        red = t;
                        green = p;
                        blue = v;
                        break;
                    case 5:
                        red = v;
                        green = p;
                        blue = q;
                        break;
                    // A negative sector index lands here and yields black.
                    default:
                        red = 0.0d;
                        green = 0.0d;
                        blue = 0.0d;
                        break;
                }
            }
            // Each channel is rounded to the nearest integer, so the brightest channel is 254,
            // never 255.
            color = android.graphics.Color.rgb((int) Math.rint(red), (int) Math.rint(green), (int) Math.rint(blue));
        } else if (str.equals("ct")) {
            // Approximates RGB from the color temperature value.
            Integer ct = hueLightState.getCt();
            Intrinsics.checkNotNull(ct);
            // Double division; for example, ct 250 gives 64 and ct 153 gives about 104.6, while ct
            // 0 gives infinity and ends as (0, 0, 255).
            double temperature = 16000.0d / ct.intValue();
            double red = 255.0d;
            double green;
            double blue;
            // Up to 66, red stays 255 and green grows with the logarithm, and blue stays 0 up to
            // 19; for example, 64 gives green about 252.6 and blue about 247.5, which become (255,
            // 252, 247).
            if (temperature <= 66.0d) {
                green = (99.4708025861d * Math.log(temperature)) - 161.1195681661d;
                blue = temperature <= 19.0d ? 0.0d : (138.5177312231d * Math.log(temperature - 10.0d)) - 305.0447927307d;
            } else {
                double shifted = temperature - 60.0d;
                red = 329.698727446d * Math.pow(shifted, -0.1332047592d);
                green = 288.1221695283d * Math.pow(shifted, -0.0755148492d);
                blue = 255.0d;
            }
            // Each channel is clamped to 0..255 and then truncated.
            color = android.graphics.Color.rgb((int) clampDouble(red, 0, 255), (int) clampDouble(green, 0, 255), (int) clampDouble(blue, 0, 255));
        }
        return color;
    }

    /**
     * A value below min or above max is replaced by that bound; NaN fails both tests and is
     * returned unchanged, and a later int cast turns it into 0.
     */
    public static final double clampDouble(double value, int min, int max) {
        return value < ((double) min) ? min : value > ((double) max) ? max : value;
    }
}
