package teldeza;

import app.fenlalia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of light_item: one light of a room with its icon, name, brightness text, on/off toggle
 * and brightness slider. The model's name, icon and brightness text are shown when it is set.
 */
public class LightItemBinding extends SimpleBinding {
    public final MaterialCardView card;
    public final ConstraintLayout rootLayout;
    /** The colour bar, shown while the light is on. */
    public final View background;
    public final ImageView iconView;
    public final LinearLayout detailsButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final TextView valueText;
    public final FrameLayout switchContainer;
    public final LottieAnimationView animationView;
    public final SeekBar sbGroupBrightness;
    public LightItemModel item;

    public LightItemBinding(Object component, View root) {
        super(component, root);
        card = find(R.id.light_item);
        rootLayout = find(R.id.cl_main);
        background = find(R.id.colorBar);
        iconView = find(R.id.iconView);
        detailsButton = find(R.id.textContainer);
        titleText = find(R.id.titleText);
        subtitleText = find(R.id.subtitleText);
        valueText = find(R.id.valueText);
        switchContainer = find(R.id.switchContainer);
        animationView = find(R.id.animationView);
        sbGroupBrightness = find(R.id.brightnessSeekBar);
    }

    public static LightItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LightItemBinding(null, inflater.inflate(R.layout.light_item, parent, attachToParent));
    }

    public void setLightItem(LightItemModel item) {
        this.item = item;
        titleText.setText(item.getLightId());
        iconView.setImageResource(item.lightIcon);
        valueText.setText(item.brightnessText);
    }
}
