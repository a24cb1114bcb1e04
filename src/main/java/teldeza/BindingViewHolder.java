package teldeza;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * The data binding instance.
     */
    public final T binding;

    /**
     * Creates a new instance of this class.
     *
     * @param binding The data binding instance.
     */
    public BindingViewHolder(T binding) {
        // Passes the binding's root to the superclass constructor; a null binding throws
        // NullPointerException.
        super(binding.getRoot());
        this.binding = binding;
    }
}
