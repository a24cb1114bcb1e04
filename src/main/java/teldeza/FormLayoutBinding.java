/*
 * Declares the abstract data-binding class for a form screen with a list, app bar, toolbar, text
 * input, speed dial, spinner and empty-state text. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then keeps the views that have fields.
 * formModel and listModel are the only non-final fields and stay null until assigned, for example
 * through the abstract setters that a subclass implements.
 */
package teldeza;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class FormLayoutBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final RecyclerView recyclerView;
   public final AppBarLayout appBar;
   public final CoordinatorLayout coordinator;
   public final Toolbar toolbar;
   public final TextInputLayout inputLayout;
   public EditQuickTileViewModel formModel;
   public final SpeedDialView speedDial;
   public final Spinner spinner;
   public final MaterialTextView emptyText;
   public QuickTileItem listModel;

   /**
    * Also takes the Guideline, the overlay and the secondary text and title views in this order,
    * but stores none of them.
    */
   public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppBarLayout appBar, CoordinatorLayout coordinator, Toolbar toolbar, TextInputLayout inputLayout, Guideline guideLine, SpeedDialOverlayLayout speedDialOverlay, SpeedDialView speedDial, Spinner spinner, MaterialTextView secondaryText, MaterialTextView title, MaterialTextView emptyText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.appBar = appBar;
      this.coordinator = coordinator;
      this.toolbar = toolbar;
      this.inputLayout = inputLayout;
      this.speedDial = speedDial;
      this.spinner = spinner;
      this.emptyText = emptyText;
   }

   public abstract void setFormModel(EditQuickTileViewModel formModel);

   /**
    * Like setFormModel, this is abstract, so the subclass decides how a QuickTileItem is bound.
    */
   public abstract void setListModel(QuickTileItem listModel);
}
