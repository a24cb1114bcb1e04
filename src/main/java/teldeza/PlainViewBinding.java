package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the bindings written by hand for layouts that have no generated binding: they find their
 * views by id and show their variables in executeBindings, which runs once a rebind was requested.
 */
public abstract class PlainViewBinding extends ViewDataBinding {
    private volatile boolean pending;

    protected PlainViewBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
        // Cleared before executeBindings runs, so a rebind requested while it runs stays pending.
        addOnRebindCallback(new OnRebindCallback<PlainViewBinding>() {
            @Override
            public boolean onPreBind(PlainViewBinding binding) {
                binding.pending = false;
                return true;
            }
        });
    }

    @Override
    protected void requestRebind() {
        pending = true;
        super.requestRebind();
    }

    protected static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return root;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }
}
