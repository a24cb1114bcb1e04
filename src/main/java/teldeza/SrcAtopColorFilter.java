/*
 * Color filter that paints the given color over a drawable using SRC_ATOP blending.
 */
package teldeza;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
  public SrcAtopColorFilter(int color) {
    super(color, PorterDuff.Mode.SRC_ATOP);
  }
}
