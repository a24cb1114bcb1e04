/*
 * Defines six shared palettes, each made of three-entry saturation, brightness and tint arrays.
 * Each palette starts from the field defaults, and the static block and three helpers then adjust
 * those arrays in place. Tint is never changed, so every palette keeps {0.24, 0.52, 0.24}.
 */
package teldeza;

public final class ColorPalette {
   public static final ColorPalette defaultPalette = new ColorPalette();
   public static final ColorPalette darkPalette;
   public static final ColorPalette warmPalette;
   public static final ColorPalette coolPalette;
   public static final ColorPalette alternatePalette;
   public static final ColorPalette accentPalette;
   public final float[] saturation = new float[]{0.0F, 0.5F, 1.0F};
   public final float[] brightness = new float[]{0.0F, 0.5F, 1.0F};
   public final float[] tint = new float[]{0.24F, 0.52F, 0.24F};

   /**
    * Each helper overwrites only the slots it names and leaves the rest as they were.
    */
   public static void setLowSaturation(ColorPalette palette) {
      palette.saturation[1] = 0.3F;
      palette.saturation[2] = 0.4F;
   }

   public static void setNormalBrightness(ColorPalette palette) {
      palette.brightness[0] = 0.3F;
      palette.brightness[1] = 0.5F;
      palette.brightness[2] = 0.7F;
   }

   public static void setHighSaturation(ColorPalette palette) {
      palette.saturation[0] = 0.35F;
      palette.saturation[1] = 1.0F;
   }

   static {
      // Writes into the arrays themselves, since the final fields fix only the references.
      // Example: defaultPalette ends with brightness {0.55, 0.74, 1.0} and saturation {0.35, 1.0,
      // 1.0}. coolPalette has the same brightness but saturation {0.0, 0.3, 0.4}.
      float[] values = defaultPalette.brightness;
      values[0] = 0.55F;
      values[1] = 0.74F;
      setHighSaturation(defaultPalette);
      darkPalette = new ColorPalette();
      setNormalBrightness(darkPalette);
      setHighSaturation(darkPalette);
      warmPalette = new ColorPalette();
      values = warmPalette.brightness;
      values[1] = 0.26F;
      values[2] = 0.45F;
      setHighSaturation(warmPalette);
      coolPalette = new ColorPalette();
      values = coolPalette.brightness;
      values[0] = 0.55F;
      values[1] = 0.74F;
      setLowSaturation(coolPalette);
      alternatePalette = new ColorPalette();
      setNormalBrightness(alternatePalette);
      setLowSaturation(alternatePalette);
      accentPalette = new ColorPalette();
      values = accentPalette.brightness;
      values[1] = 0.26F;
      values[2] = 0.45F;
      setLowSaturation(accentPalette);
   }
}
