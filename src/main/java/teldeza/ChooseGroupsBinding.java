/*
 * Holds the views of a layout bound through Android data binding: a LinearLayout container, a
 * RecyclerView and the root view. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps the views as public fields.
 */
package teldeza;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChooseGroupsBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final View root;

    static {
        // The constant gets its value here, in the static block, rather than at its declaration.
        DEFAULT_INDEX = 0;
    }

    public ChooseGroupsBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        // This field holds the same root view that was passed to the ViewDataBinding constructor.
        this.root = root;
    }
}
