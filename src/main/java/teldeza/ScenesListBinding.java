/*
 * Data binding for a layout with a LinearLayout container and a RecyclerView, and with no binding
 * variables. A dirty flag records whether bindings are pending. Construction and invalidateAll set
 * the flag and request a rebind, and executeBindings clears it. Every access to the flag holds
 * this object's lock.
 */
package teldeza;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public class ScenesListBinding extends NotificationScenesFragmentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Maps the scenes_list view to slot 1 of the bindings array. Slot 0 holds the root
    // LinearLayout.
    sViewsWithIds.put(R.id.scenes_list, 1);
  }

  public ScenesListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ScenesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[0], (RecyclerView)bindings[1]);
    container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields or variables, so nothing is accepted and nothing marks the
    // bindings dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

}
