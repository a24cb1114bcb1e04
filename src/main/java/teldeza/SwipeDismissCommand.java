/*
 * View command that, when behavior.C accepts the view, slides the view a full width sideways,
 * makes it transparent, notifies the behavior's dismiss listener and returns true; otherwise it
 * returns false.
 */
package teldeza;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.atomic.AtomicInteger;

public class SwipeDismissCommand implements ViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        boolean slideLeft;
        if (this.behavior.C(view)) {
            AtomicInteger atomicInteger = ViewHelper.idCounter;
            int rtl = view.getLayoutDirection() == 1 ? 1 : 0;
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The slide direction follows the swipe direction, mirrored for right-to-left layouts
            if ((swipeDismissBehavior.d == 0 && rtl != 0) || (swipeDismissBehavior.d == 1 && rtl == 0)) {
                slideLeft = true;
            } else {
                slideLeft = false;
            }
            int width = view.getWidth();
            if (slideLeft) {
                width = -width;
            }
            ViewHelper.offsetHorizontally(view, width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.b listener = this.behavior.b;
            // The listener is optional; when set it must be a DismissHandler or the cast fails.
            if (listener != null) {
                ((DismissHandler) listener).onDismiss(view);
            }
            return true;
        }
        return false;
    }
}
