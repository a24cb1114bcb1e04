/*
 * Abstract data binding for a card item that holds a card, an icon and a label; subclasses apply
 * the bound GroupInfo and the click listener through the two abstract setters. inflate is the
 * entry point and returns an ItemLightBinding built over the inflated view.
 */
package teldeza;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final MaterialCardView card;
    public final ImageView icon;
    public GroupInfo item;
    public View.OnClickListener onButtonClick;
    public final MaterialTextView label;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * obj, view and i go to ViewDataBinding as the binding component, the root view and the count
     * of observed fields; the three views are kept for direct access.
     */
    public CardItemBinding(Object obj, View view, int i, MaterialCardView materialCardView, ImageView imageView, MaterialTextView materialTextView) {
        super(obj, view, i);
        this.card = materialCardView;
        this.icon = imageView;
        this.label = materialTextView;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /** Inflates selectable_group_class_item, the layout of this binding. */
    public static CardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new ItemLightBinding(null, inflater.inflate(app.fenlalia.R.layout.selectable_group_class_item, parent, attachToParent));
    }

    public abstract void setItem(GroupInfo groupInfo);
}
