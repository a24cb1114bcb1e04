/*
 * Data binding for an item card that shows an ItemViewModel's icon, title and subtitle. Bits in
 * dirtyFlags record what changed: 1 means a new view model or field 0, 2 means field 68, 4 means
 * field 72, and 8 is the first full bind. onFieldChange and setViewModel set these bits and
 * request a rebind. executeBindings then takes the bits and refreshes only the views whose masks
 * they hit.
 */
package teldeza;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;

public class ItemCardBinding extends ItemCardBindingBase {

   /**
    * Maps views that have no binding expressions to slots in the view array: cv_main to 4, cl_main
    * to 5, delete_action to 6.
    */
   public static final SparseIntArray idMap = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor narrows it to 8.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;
   public final TextView titleText;

   static {
      idMap.put(R.id.cv_main, 4);
      idMap.put(R.id.cl_main, 5);
      idMap.put(R.id.delete_action, 6);
   }

   public ItemCardBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.j(bindingComponent, view, 7, idMap));
   }

   private ItemCardBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
      super(
         bindingComponent,
         view,
         1,
         (ConstraintLayout) arr[5],
         (MaterialCardView) arr[4],
         (ImageView) arr[6],
         (ImageView) arr[2],
         (MaterialTextView) arr[3]
      );
      this.deleteAction.setTag(null);
      this.rootLayout = (LinearLayout) arr[0];
      this.rootLayout.setTag(null);
      this.titleText = (TextView) arr[1];
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      // Attaches this binding to the root view under the data-binding tag id.
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      synchronized (this) {
         // Bit 8 is in all three masks (9, 11, 13), so the first pass sets the icon, title and
         // subtitle.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Taking and clearing the flags under the lock means a change that arrives during binding
      // sets new bits for a later pass instead of being lost.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      int iconRes = 0;
      ItemViewModel view = this.viewModel;
      String subtitle = null;
      String title = null;

      // 15 is the union of all bits, so values are read only when something is dirty.
      if ((15L & dirty) != 0L) {
         // Example: after a field-68 change dirty is 2; 2&9 and 2&13 are 0 and 2&11 is 2, so only
         // the title is read and set.
         if ((9L & dirty) != 0L && view != null) {
            iconRes = view.iconRes;
         }
         if ((13L & dirty) != 0L && view != null) {
            subtitle = view.subtitle;
         }
         if ((11L & dirty) != 0L && view != null) {
            title = view.title;
         }
      }
      if ((9L & dirty) != 0L) {
         // With a null view model this sets icon resource 0, and the text views below get null.
         HueExtensionsKt.loadImageResource(this.deleteAction, iconRes);
      }
      if ((11L & dirty) != 0L) {
         AppCompatDelegateImpl.h.X(this.titleText, title);
      }
      if ((13L & dirty) != 0L) {
         AppCompatDelegateImpl.h.X(this.subtitleText, subtitle);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean flag = false;
      // Only local field 0, the view model registered in setViewModel, is observed; other local
      // ids and field ids other than 0, 68 and 72 return false and mark nothing.
      if (localFieldId != 0) {
         return false;
      }
      ItemViewModel view = (ItemViewModel) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
      } else if (fieldId == 68) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
      } else {
         if (fieldId != 72) {
            return flag;
         }
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
      }
      flag = true;
      return flag;
   }

   @Override
   public void setViewModel(ItemViewModel viewModel) {
      // Registering at slot 0 sends the view model's property changes to onFieldChange with
      // localFieldId 0.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }
}
