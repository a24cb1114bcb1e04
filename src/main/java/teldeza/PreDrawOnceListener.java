/*
 * Runs a Runnable once, just before the view's next draw, and then unregisters itself. If the view
 * detaches first, it unregisters without running. Only add registers both listeners; the
 * constructor registers nothing.
 */
package teldeza;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;

    /**
     * Captured at construction and replaced in onViewAttachedToWindow.
     */
    public ViewTreeObserver viewTreeObserver;

    public final Runnable runnable;

    public PreDrawOnceListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.runnable = runnable;
    }

    public static PreDrawOnceListener add(View view, Runnable runnable) {
        Objects.requireNonNull(view, "view == null");
        PreDrawOnceListener preDrawOnceListener = new PreDrawOnceListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawOnceListener);
        view.addOnAttachStateChangeListener(preDrawOnceListener);
        return preDrawOnceListener;
    }

    public void removeListener() {
        // The stored observer may have died after a re-attach; fall back to the view's current one
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering before running keeps the runnable to one call even if it causes another
        // draw pass; returning true lets this draw go ahead.
        removeListener();
        this.runnable.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListener();
    }
}
