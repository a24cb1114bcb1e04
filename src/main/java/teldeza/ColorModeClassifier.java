/*
 * Chooses one ColorMode for a list of lights from their type ids, preferring colour over white
 * temperature. The first scan looks for colour types, and the second scan runs only when the first
 * finds none.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import app.fenlalia.hueApi.domain.entities.light.LightType;

import java.util.List;
import kotlin.collections.SetsKt;

public final class ColorModeClassifier {
   public static final ColorModeClassifier INSTANCE = new ColorModeClassifier();

   static {
      LightType[] types = new LightType[4];
      LightType color = types[0] = LightType.COLOR;
      LightType colorTemperature = types[1] = LightType.COLOR_TEMPERATURE;
      types[2] = LightType.DIMMABLE;
      LightType extendedColor = types[3] = LightType.EXTENDED_COLOR;
      SetsKt.setOf(types);
      SetsKt.setOf(new LightType[]{color, extendedColor, colorTemperature});
   }

   /**
    * Any COLOR or EXTENDED_COLOR light yields Color; otherwise any COLOR_TEMPERATURE light yields
    * Whites; otherwise, including for an empty list, Custom. Example: a DIMMABLE and a
    * COLOR_TEMPERATURE light give Whites.
    */
   public final ColorMode classify(List<? extends LightDescriptor> lightPointModels) {
      Intrinsics.checkNotNullParameter(lightPointModels, "lightPointModels");
      boolean hasColor = false;
      for (LightDescriptor light : lightPointModels) {
         LightType.Companion companion = LightType.Companion;
         // Each type id is mapped through LightType.Companion.fromValue, and the loop stops at the
         // first colour match.
         if (companion.fromValue(Integer.valueOf(light.getTypeId())) == LightType.COLOR
                 || companion.fromValue(Integer.valueOf(light.getTypeId())) == LightType.EXTENDED_COLOR) {
            hasColor = true;
            break;
         }
      }

      ColorMode mode;
      if (hasColor) {
         mode = ColorMode.Color;
      } else {
         boolean hasWhites = false;
         for (LightDescriptor light : lightPointModels) {
            if (LightType.Companion.fromValue(Integer.valueOf(light.getTypeId())) == LightType.COLOR_TEMPERATURE) {
               hasWhites = true;
               break;
            }
         }
         mode = hasWhites ? ColorMode.Whites : ColorMode.Custom;
      }

      return mode;
   }
}
