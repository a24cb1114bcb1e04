/*
 * Brings a Lottie animation view to its expanded or collapsed end frame, playing the short segment
 * towards it when animated is set and jumping straight there otherwise.
 */
package teldeza;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 63 stands for expanded and 13 for collapsed. LightItemAdapter.bind uses the same pair, so change
 * both together. Each branch does nothing once getFrame() already returns its target value.
 */
public final class LottieStateRunnable implements Runnable{
    public final View view;
    public final boolean expanded;
    public final boolean animated;
    public final LottieAnimationView animationView;

    public LottieStateRunnable(View view, boolean expanded, boolean animated, LottieAnimationView animationView) {
        this.view = view;
        this.expanded = expanded;
        this.animated = animated;
        this.animationView = animationView;
    }

    @Override
    public final void run() {
        boolean expanded = this.expanded;
        boolean animated = this.animated;
        LottieAnimationView animationView = this.animationView;
        RuntimeChecks.checkParameter(animationView, "lottieAnimationView");
        if (expanded) {
            // Animated, expanded and not yet at 63: the range is set to 50..63 before
            // playAnimation, so only that segment plays; when not animated, the view jumps to 63
            // and its range is left as it was.
            if (animated && animationView.getFrame() != 63) {
                animationView.setMaxFrame(63);
                animationView.setMinFrame(50);
                animationView.playAnimation();
            } else if (animationView.getFrame() != 63) {
                animationView.setFrame(63);
            }
        } else if (!expanded) {
            if (animated && animationView.getFrame() != 13) {
                // The collapse mirrors this with the range 0..13, setting the minimum first.
                animationView.setMinFrame(0);
                animationView.setMaxFrame(13);
                animationView.playAnimation();
            } else if (animationView.getFrame() != 13) {
                animationView.setFrame(13);
            }
        }
    }
}
