/*
 * Animator listener that, when an animation ends, ends the container's pending transition for the
 * view, applies the operation's final state to it if requested, and marks the effect info
 * complete.
 */
package teldeza;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class TransitionEndListener extends AnimatorListenerAdapter {

    public final ViewGroup container;

    public final View view;

    public final boolean applyState;

    public final EffectsController.Operation operation;

    public final DefaultEffectsController.EffectInfo effectInfo;

    public TransitionEndListener(DefaultEffectsController controller, ViewGroup viewGroup, View view, boolean applyState, EffectsController.Operation operation, DefaultEffectsController.EffectInfo effectInfo) {
        this.container = viewGroup;
        this.view = view;
        this.applyState = applyState;
        this.operation = operation;
        this.effectInfo = effectInfo;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The effect is completed last, after the view is released from the container and its
        // final state is set.
        this.container.endViewTransition(this.view);
        if (this.applyState) {
            this.operation.finalState.applyTo(this.view);
        }
        this.effectInfo.complete();
    }
}
