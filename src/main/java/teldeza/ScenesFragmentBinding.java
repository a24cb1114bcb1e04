/*
 * Finds the scenes_fragment views by id and tracks pending work in dirty-flag bits. On each rebind
 * it shows either the scene list or the create button, based on the model's hasBridge flag. Bit 1
 * marks a hasBridge change and bit 2 marks a new model. invalidateAll sets both bits, and
 * executeBindings clears them before it reads the model.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binds scenes_fragment: with no paired bridge the list gives way to the button that leads to the bridges. */
public class ScenesFragmentBinding extends ScenesBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scenes_appbar, 1);
        sViewsWithIds.put(R.id.scenes_toolbar, 2);
        sViewsWithIds.put(R.id.scenes_list, 3);
        sViewsWithIds.put(R.id.create_button, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }

    public ScenesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScenesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0], (AppBarLayout) bindings[1], (Toolbar) bindings[2],
                (RecyclerView) bindings[3], (Button) bindings[4], (FloatingActionButton) bindings[5]);
        scenesRoot.setTag(null);
        // Tagging the root with this binding lets data binding lookups on the root view find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first pass sets the visibilities even before a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void setModel(ScenesViewModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here; the model is set only through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Called when the registered hasBridge flag changes. Returning true asks for a rebind.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the model is read, so a change during this pass sets
            // them again.
            mDirtyFlags = 0L;
        }
        MutableFlag<Boolean> hasBridge = mModel == null ? null : mModel.getHasBridge();
        // Registers hasBridge as local field 0 so its later changes reach onFieldChange. With no
        // model, nothing is registered.
        updateRegistration(0, hasBridge);
        // Only an explicit false hides the list. No model, no flag or a null value all count as
        // paired, which shows the list and hides the button. A false value shows the button and
        // hides the list.
        boolean paired = hasBridge == null || !Boolean.FALSE.equals(hasBridge.getValue());
        createButton.setVisibility(paired ? View.GONE : View.VISIBLE);
        scenesList.setVisibility(paired ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
