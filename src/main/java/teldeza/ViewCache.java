package teldeza;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds several maps of views and their associated values.
 */
public class ViewCache {

    /**
     * Values keyed by view.
     */
    public final IdentityMap<View, ViewState> viewStates = new IdentityMap<>();

    /**
     * Views keyed by integer id.
     */
    public final SparseArray<View> viewsById = new SparseArray<>();

    /**
     * Views keyed by long id.
     */
    public final LongSparseArray<View> recentViews = new LongSparseArray<>(10);

    /**
     * Views keyed by name.
     */
    public final IdentityMap<String, View> viewsByName =  new IdentityMap<>();
}//end class
