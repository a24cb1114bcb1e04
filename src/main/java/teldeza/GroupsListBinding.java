/*
 * Data binding for a layout made of a coordinator, a list and an add button. It has no variables,
 * so executeBindings only clears the dirty flag. Views are found once through sViewsWithIds, and
 * mDirtyFlags holds a single bit for a pending rebind.
 */
package teldeza;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.DataBindingComponent;

public class GroupsListBinding extends GroupScenesBinding {
   /**
    * Maps the list id and the add button id to binding slots 1 and 2; slot 0 is the root, cast to
    * the coordinator.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.groups_list, 1);
      sViewsWithIds.put(R.id.fab_add_scene, 2);
   }

   public GroupsListBinding(DataBindingComponent component, View root) {
      // 3 is the number of slots, matching indices 0 to 2 read in the private constructor.
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
   }

   private GroupsListBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (FloatingActionButton) views[2], (CoordinatorLayout) views[0], (RecyclerView) views[1]);
      this.coordinator.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The flag is set before the rebind request, so hasPendingBindings reports true until
      // executeBindings runs.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
