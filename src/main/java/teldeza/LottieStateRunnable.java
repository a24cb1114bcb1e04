package teldeza;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 63 stands for expanded and 13 for collapsed. LightItemAdapter.bind uses the same pair, so change
 * both together. Each branch does nothing once g() already returns its target value.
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
        Intrinsics.checkNotNullParameter(animationView, "lottieAnimationView");
        if (expanded) {
            if (animated && animationView.g() != 63) {
                animationView.v.k(63);
                animationView.v.l(50);
                animationView.k();
            } else if (animationView.g() != 63) {
                animationView.v.j(63);
            }
        } else if (!expanded) {
            if (animated && animationView.g() != 13) {
                animationView.v.l(0);
                animationView.v.k(13);
                animationView.k();
            } else if (animationView.g() != 13) {
                animationView.v.j(13);
            }
        }
    }
}
