/*
 * Binds the choose_groups_fragment layout. inflate builds the view and hands it to the
 * constructors, which move the root layout, scene list and action button from a three-slot array
 * into final fields. The finished binding tags the inflated root with itself and keeps a
 * ChooseGroupsViewModel that callers set and read back; setting the model updates no view.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;
import com.google.android.material.button.MaterialButton;

/** The rooms to build a scene from (choose_groups_fragment). */
public class ChooseGroupsFragmentBinding extends SimpleBinding {
    /**
     * Maps each view id to a slot index. Slot 0 is the root layout, so the array passed to the
     * private constructor has three slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final RecyclerView sceneList;
    public final MaterialButton actionButton;
    public ChooseGroupsViewModel mModel;

    static {
        sViewsWithIds.put(R.id.scene_list, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public ChooseGroupsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChooseGroupsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        rootLayout = (LinearLayout) bindings[0];
        sceneList = (RecyclerView) bindings[1];
        actionButton = (MaterialButton) bindings[2];
        rootLayout.setTag(null);
        // Tagging the root with this binding under the data binding id is what lets
        // DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ChooseGroupsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChooseGroupsFragmentBinding(null, inflater.inflate(R.layout.choose_groups_fragment, parent, attachToParent));
    }

    public ChooseGroupsViewModel getModel() {
        return mModel;
    }

    public void setModel(ChooseGroupsViewModel model) {
        mModel = model;
    }
}
