/*
 * A GradientDrawable whose setColor override only delegates to the superclass.
 */
package teldeza;

import android.graphics.drawable.GradientDrawable;

public final class ColorGradientDrawable extends GradientDrawable {
   @Override
   public void setColor(int color) {
      super.setColor(color);
   }
}
