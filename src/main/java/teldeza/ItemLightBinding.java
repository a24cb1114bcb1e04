/*
 * Binds one GroupInfo item and a click listener to a card with an icon and a label. Each setter
 * records what changed as bits in dirtyFlags under a lock and then requests a rebind.
 * executeBindings() later takes and clears the mask and updates only the views whose bits are set.
 * When the bound item reports a change for field id 0, onFieldChange() sets the item bit the same
 * way.
 */
package teldeza;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;

public class ItemLightBinding extends CardItemBinding {
    // Bit 1: item, bit 2: click listener, bit 4: initial full rebind.
    public long dirtyFlags = -1L;

    public ItemLightBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's 3 tagged views into an array in the order card, icon,
        // label, which the next constructor casts by position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views of the layout, looked up once, and hands them to the superclass.
    private ItemLightBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialCardView) bindings[0], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view under the data binding tag so it can be looked up
        // from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 lies in both masks used by executeBindings(), 5 and 6, so the first pass sets the listener,
            // icon and label together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(GroupInfo groupInfo) {
        // The 0 here matches localFieldId 0, the only id onFieldChange() reacts to.
        updateRegistration(0, groupInfo);
        this.item = groupInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        View.OnClickListener onClickListener;
        String name;
        synchronized (this) {
            // Reading and clearing the mask under the lock means a change flagged after this point
            // is kept for the next pass instead of lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        onClickListener = this.onButtonClick;
        int iconRes = 0;
        GroupInfo groupInfo = this.item;
        // The item is read only when bit 1 or 4 is set and it is not null; otherwise name stays
        // null and iconRes stays 0, so a null item clears the label and sets icon resource 0.
        if (((flags & 5) == 0 || groupInfo == null) ? false : true) {
            int itemIcon = groupInfo.iconRes;
            name = groupInfo.name;
            iconRes = itemIcon;
        } else {
            name = null;
        }
        // Mask 6 covers bits 2 and 4; for example, flags 4 after invalidateAll() pass both this
        // test and the icon and label test below.
        if ((flags & 6) != 0) {
            this.card.setOnClickListener(onClickListener);
        }
        if ((flags & 5) != 0) {
            this.icon.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.label, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings(), because the
            // constructor sets bit 4.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            GroupInfo groupInfo = (GroupInfo) object;
            // Only field id 0 marks the item dirty; any other change reported by the item is
            // ignored and returns false.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item and listener can be set only through setItem()
        // and setClickListener().
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.onButtonClick = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
