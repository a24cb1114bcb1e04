/*
 * Data-binding base for the activity_group_detail layout. It holds final references to the
 * layout's app bar, two frames, bottom navigation, seek bar, three fragment containers, toolbar,
 * title switcher and two Lottie animations, plus a LightGroup view model variable. inflate creates
 * the concrete SceneDetailBinding2, and subclasses implement setViewModel.
 */
package teldeza;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class SceneListBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  public final FrameLayout frameBottom;
  public final FrameLayout frameTop;
  public final LottieAnimationView loadingAnimation;
  public final LottieAnimationView emptyAnimation;
  public final BottomNavigationView bottomNavigation;
  public final SeekBar brightnessSeekBar;
  public final FragmentContainerView navHostFragment;
  public final FragmentContainerView fragmentPrimary;
  public final FragmentContainerView fragmentSecondary;
  public final Toolbar toolbar;
  public final TextSwitcher titleSwitcher;
  public LightGroup mViewModel;

  public SceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout bottomNavContainer, FrameLayout frameBottom,
      FrameLayout frameTop, LottieAnimationView loadingAnimation, BottomNavigationView bottomNavigation,
      SeekBar brightnessSeekBar, FragmentContainerView navHostFragment, FragmentContainerView fragmentPrimary,
      FragmentContainerView fragmentSecondary, LottieAnimationView emptyAnimation, Toolbar toolbar,
      TextSwitcher titleSwitcher) {
    // The binding component, root and local field count go to ViewDataBinding. The stored views
    // are final for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
    this.loadingAnimation = loadingAnimation;
    this.bottomNavigation = bottomNavigation;
    this.brightnessSeekBar = brightnessSeekBar;
    this.navHostFragment = navHostFragment;
    this.fragmentPrimary = fragmentPrimary;
    this.fragmentSecondary = fragmentSecondary;
    this.emptyAnimation = emptyAnimation;
    this.toolbar = toolbar;
    this.titleSwitcher = titleSwitcher;
  }

  /** Inflates activity_group_detail, the layout of this binding. */
  public static SceneListBinding inflate(android.view.LayoutInflater inflater) {
    // Inflating with no parent and no attachment returns the layout's own root view. Its layout_
    // attributes are not resolved against any parent, and the binding component is null.
    return new SceneDetailBinding2(null, inflater.inflate(app.fenlalia.R.layout.activity_group_detail, null, false));
  }

  /**
   * Abstract: the subclass decides where the view model is kept and whether setting it refreshes
   * the views.
   */
  public abstract void setViewModel(LightGroup viewModel);

}
