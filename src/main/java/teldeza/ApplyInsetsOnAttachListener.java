/*
 * Waits until the view is attached, asks it to apply insets, and removes itself first so this
 * happens once per registration.
 */
package teldeza;

import android.view.View;

public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
   @Override
   public void onViewAttachedToWindow(View view) {
      view.removeOnAttachStateChangeListener(this);
      view.requestApplyInsets();
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
   }
}
