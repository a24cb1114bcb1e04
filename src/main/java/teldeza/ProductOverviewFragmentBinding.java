/*
 * Binds the products screen's app bar, toolbar, product list and the text shown when products are
 * unavailable. The public constructor has mapBindings place views from the inflated tree into a
 * 5-slot array, using sViewsWithIds for slots 1 to 4. The private constructor then casts those
 * slots into the typed fields.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenix.fenlalia.R;

/** The views of the products screen (product_overview_fragment). */
public class ProductOverviewFragmentBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout productsAppbar;
    public final Toolbar productsToolbar;
    public final RecyclerView productsRecycler;
    public final TextView productsUnavailable;

    static {
        // Each id's number is its slot in the mapped array, and the casts below read the same
        // slots, so the two must change together.
        sViewsWithIds.put(R.id.products_appbar, 1);
        sViewsWithIds.put(R.id.products_toolbar, 2);
        sViewsWithIds.put(R.id.products_recycler, 3);
        sViewsWithIds.put(R.id.products_unavailable, 4);
    }

    public ProductOverviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductOverviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        productsAppbar = (AppBarLayout) bindings[1];
        productsToolbar = (Toolbar) bindings[2];
        productsRecycler = (RecyclerView) bindings[3];
        productsUnavailable = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Lets this binding be looked up again from the root view under the data binding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ProductOverviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ProductOverviewFragmentBinding(null, inflater.inflate(R.layout.product_overview_fragment, parent, attachToParent));
    }
}
