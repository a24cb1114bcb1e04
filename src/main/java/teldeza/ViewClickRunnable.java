/*
 * Runnable that clears a view's pressed state and then performs a click on it, in that order.
 */
package teldeza;

import android.view.View;

public class ViewClickRunnable implements Runnable {
  public final View view;

  public ViewClickRunnable(View view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.setPressed(false);
    view.performClick();
  }
}
