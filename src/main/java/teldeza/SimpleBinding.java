package teldeza;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout without binding expressions: its views are found by id, and its variables
 * are applied to the views when they are set.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T find(int id) {
        return (T) getRoot().findViewById(id);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
