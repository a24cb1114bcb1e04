/*
 * Holds the views of one room card and the model last set on it. Each view is looked up once by id
 * under the root that inflate builds from group_item. Callers inflate the card, then call setItem
 * for each model they bind. Only the name view is filled from the model; the card, background,
 * animation and slider are left to the caller.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalbenix.fenlalia.R;

/** Binding of group_item: a room card with its name, on/off toggle and brightness slider. */
public class GroupItemBinding extends SimpleBinding {
    public final MaterialCardView card;
    public final View background;
    public final TextView name;
    public final LottieAnimationView animationView;
    public final SeekBar sbGroupBrightness;
    public GroupItemModel item;

    public GroupItemBinding(Object component, View root) {
        super(component, root);
        card = find(R.id.card);
        background = find(R.id.background);
        name = find(R.id.name);
        animationView = find(R.id.animation_view);
        sbGroupBrightness = find(R.id.sb_group_brightness);
    }

    public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupItemBinding(null, inflater.inflate(R.layout.group_item, parent, attachToParent));
    }

    /**
     * Passing null empties the name text and leaves every other view as it was.
     */
    public void setItem(GroupItemModel item) {
        this.item = item;
        name.setText(item == null ? null : item.groupName);
    }
}
