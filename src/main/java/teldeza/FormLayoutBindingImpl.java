/*
 * Inflates the edit_quick_tiles_fragment layout and hands its views to the FormLayoutBinding base
 * class. The static table gives each view id a slot in a 12-slot array that mapBindings fills from
 * the inflated tree, and the private constructor casts those slots to their view types in a fixed
 * order. The two setters only store their models, and the binding hooks report no variables, no
 * observed fields and no pending work, so nothing here writes to a view.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalbenix.quicktiles.R;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

/** Binds edit_quick_tiles_fragment, the edit screen of one quick tile. */
public class FormLayoutBindingImpl extends FormLayoutBinding {
    /**
     * Slot numbers here must match the indices the private constructor casts. Slot 0 is not
     * listed; the constructor reads it as the CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.speed_dial_overlay, 6);
        sViewsWithIds.put(R.id.speed_dial, 7);
        sViewsWithIds.put(R.id.spinner, 8);
        sViewsWithIds.put(R.id.secondary_text, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.empty_text, 11);
    }

    public FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers slots 0 to 11, the highest being the empty_text entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0],
                (Toolbar) bindings[3], (TextInputLayout) bindings[4], (Guideline) bindings[5], (SpeedDialOverlayLayout) bindings[6],
                (SpeedDialView) bindings[7], (Spinner) bindings[8], (MaterialTextView) bindings[9], (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[11]);
        // Clears the tag the coordinator view carried while mapBindings read the tree.
        coordinator.setTag(null);
        // Stores this binding on the root view under the data binding library's id, so the library
        // can find the binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No DataBindingComponent is passed, and attachToParent goes to LayoutInflater unchanged.
        return new FormLayoutBindingImpl(null, inflater.inflate(R.layout.edit_quick_tiles_fragment, parent, attachToParent));
    }

    @Override
    public void setFormModel(EditQuickTileViewModel formModel) {
        // Only stores the model; no view is updated, because executeBindings is empty.
        this.formModel = formModel;
    }

    @Override
    public void setListModel(QuickTileItem listModel) {
        this.listModel = listModel;
    }

    /**
     * Returns false for every id, so this layout takes no variables by id, only through the two
     * typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: setting either model never reaches the views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
