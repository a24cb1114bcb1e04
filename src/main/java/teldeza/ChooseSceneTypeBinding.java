/*
 * The concrete binding that ChooseTypeBinding.inflate returns for choose_scene_type. Slot 0 is the
 * root view, whose tag is cleared; slot 1 is the action button and slot 2 the custom button, and
 * both go to the parent's final fields. It binds no variables and has nothing to execute or
 * invalidate.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.fenlalia.R;

public class ChooseSceneTypeBinding extends ChooseTypeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.custom_button, 2);
    }

    public ChooseSceneTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChooseSceneTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are passed in slot order, with zero local observable fields.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
