/*
 * Abstract data-binding base for one light row of light_item: it holds the row's views and the
 * LightItemModel that a concrete binding renders. inflate builds that concrete binding straight
 * from the inflated layout. The views come into the constructor already resolved, so the base
 * class does no lookups of its own. setViewModel is left to the subclass, which decides how the
 * model reaches the views.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.fenlalia.R;

/** Views and the model of light_item, one light of a room; LightItemBinding binds them. */
public abstract class LightItemBindingBase extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final View colorBar;
    public final ConstraintLayout clMain;
    public final ImageView iconView;
    public final MaterialCardView card;
    public final FrameLayout rootLayout;
    public final SeekBar brightnessSeekBar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Public and not final, so it stays null until setViewModel or other code assigns a model.
     */
    public LightItemModel viewModel;

    /**
     * bindingComponent and localFieldCount go to ViewDataBinding unchanged; every other argument
     * is kept as the matching final field.
     */
    public LightItemBindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView,
                                View colorBar, ConstraintLayout clMain, ImageView iconView, MaterialCardView card,
                                FrameLayout rootLayout, SeekBar brightnessSeekBar, MaterialTextView titleText,
                                MaterialTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.colorBar = colorBar;
        this.clMain = clMain;
        this.iconView = iconView;
        this.card = card;
        this.rootLayout = rootLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes a null binding component. Following LayoutInflater.inflate, the row joins parent only
     * when attachToParent is true.
     */
    public static LightItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LightItemBinding(null, inflater.inflate(R.layout.light_item, parent, attachToParent));
    }

    public abstract void setViewModel(LightItemModel viewModel);
}
