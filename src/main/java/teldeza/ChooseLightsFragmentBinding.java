/*
 * Binds choose_lights_fragment, the same three views as the groups screen, into the fields of
 * SceneDetailBinding instead of into fields of its own. The private constructor splits the
 * three-slot array from mapBindings, and setModel stores the ChooseLightsViewModel in the
 * inherited model field. The other overrides accept no variables, watch no fields and report no
 * pending bindings, so nothing here copies model values into the views.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;
import com.google.android.material.button.MaterialButton;

/** The lights to build a scene from (choose_lights_fragment). */
public class ChooseLightsFragmentBinding extends SceneDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scene_list, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public ChooseLightsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChooseLightsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button (slot 2) before the list (slot 1), the reverse of the
        // slot order. It is also given zero local observable fields.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void setModel(ChooseLightsViewModel model) {
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
