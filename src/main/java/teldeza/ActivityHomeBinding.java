/*
 * Declares the abstract data-binding class for a home screen layout. It holds references to the
 * app bar, list, toolbar, two extended floating buttons, speed dial, three Lottie animations and
 * two constraint layouts. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores the views that have fields here. viewModel is the one
 * non-final field and has no initializer, so it stays null until something writes it, such as a
 * setViewModel implementation.
 */
package teldeza;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final AppBarLayout appBar;
   public final RecyclerView recyclerView;
   public final CoordinatorLayout coordinator;
   public final Toolbar toolbar;
   public final ExtendedFloatingActionButton primaryFab;
   public final ExtendedFloatingActionButton secondaryFab;
   public final SpeedDialView speedDial;
   public BridgesViewModel viewModel;
   public final LottieAnimationView animationView;
   public final LottieAnimationView loadingAnimation;
   public final LottieAnimationView successAnimation;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout footerLayout;

   /**
    * Also takes the four Guideline views, the ImageView, the SpeedDialOverlayLayout and the header
    * and title views, but keeps none of them in a field; callers must still pass every argument in
    * this exact order.
    */
   public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, CoordinatorLayout coordinator, Toolbar toolbar, ExtendedFloatingActionButton primaryFab, ExtendedFloatingActionButton secondaryFab, SpeedDialView speedDial, Guideline guideLineHeader, Guideline guideLine1, Guideline guideLine2, Guideline guideLine3, ImageView image, LottieAnimationView animationView, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation, ConstraintLayout contentLayout, ConstraintLayout footerLayout, SpeedDialOverlayLayout speedDialOverlay, ConstraintLayout header, MaterialTextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.recyclerView = recyclerView;
      this.coordinator = coordinator;
      this.toolbar = toolbar;
      this.primaryFab = primaryFab;
      this.secondaryFab = secondaryFab;
      this.speedDial = speedDial;
      this.animationView = animationView;
      this.loadingAnimation = loadingAnimation;
      this.successAnimation = successAnimation;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
   }

   /**
    * The shown class gives no body, so how a BridgesViewModel gets bound depends on the subclass.
    */
   public abstract void setViewModel(BridgesViewModel viewModel);
}
