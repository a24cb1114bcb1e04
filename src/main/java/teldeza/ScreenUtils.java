/*
 * Converts between dp and pixels using the display metrics of the held context, which are read
 * fresh on each call.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ScreenUtils {
   public final Context context;

   public ScreenUtils(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final float dipToPixels(float dipValue) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dipValue times density; for
      // example, 16dp at density 2.0 gives 32.0 pixels.
      return TypedValue.applyDimension(1, dipValue, this.context.getResources().getDisplayMetrics());
   }

   public final int getScreenWidthDp() {
      DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
      int widthPixels = displayMetrics.widthPixels;
      // The cast truncates; for example, 1080 pixels at density 2.625 gives 411.43, which becomes
      // 411dp.
      return (int)(widthPixels / displayMetrics.density);
   }
}
