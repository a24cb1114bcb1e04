/*
 * Data-binding base for the create_scene_fragment layout. It holds final references to that
 * layout's views, among them the toolbar, color wheel, crop view, brightness seek bar and two
 * Lottie animations, plus scene-state and click-listener variables. Subclasses implement the two
 * abstract setters, and inflate builds a concrete binding straight from the layout file.
 */
package teldeza;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.fenlalia.colorpicker.ColorWheelView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.canhub.cropper.CropImageView;

public abstract class CreateSceneBinding extends ViewDataBinding {

  public static final int NONE = 0;
  public final AppBarLayout appBar;
  public final ImageView imageBack;
  public final ImageView imageSave;
  public final ImageView imageEdit;
  public final ImageView imageAdd;
  public final ColorWheelView colorWheel;
  public final FrameLayout cropContainer;
  public final CropImageView cropView;
  public final ImageView imagePreview;
  public final ExtendedFloatingActionButton saveButton;
  public final ImageButton closeButton;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout bodyLayout;
  public final LottieAnimationView loadingAnimation;
  public final ConstraintLayout footerLayout;
  public final SeekBar brightnessSeekBar;
  public final ImageView imageDelete;
  public final LottieAnimationView emptyAnimation;
  public final Toolbar toolbar;
  public final TextSwitcher titleSwitcher;
  public SceneDetailViewModel mSceneState;
  public View.OnClickListener mClickListener;
  protected SceneDetailViewModel sceneState;
  protected View.OnClickListener clickListener;

  public CreateSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, ImageView imageBack, ImageView imageSave,
                               ImageView imageEdit, ImageView imageAdd, ImageView imagePreview,
                               ImageView imageDelete, ExtendedFloatingActionButton saveButton,
                               ImageButton closeButton, ConstraintLayout contentLayout,
                               ConstraintLayout containerLayout, LinearLayout linearLayout,
                               ColorWheelView colorWheel, FrameLayout cropContainer,
                               CropImageView cropView, ConstraintLayout bodyLayout,
                               FrameLayout frameLayout, Guideline guideline,
                               LottieAnimationView loadingAnimation, LinearLayout linearLayout2,
                               ConstraintLayout footerLayout, SeekBar brightnessSeekBar,
                               LottieAnimationView emptyAnimation, Toolbar toolbar,
                               TextSwitcher titleSwitcher) {
    // ViewDataBinding receives the binding component, root view and local field count. The view
    // arguments are then copied into final fields, which fixes those references for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imageBack = imageBack;
    this.imageSave = imageSave;
    this.imageEdit = imageEdit;
    this.imageAdd = imageAdd;
    this.imagePreview = imagePreview;
    this.imageDelete = imageDelete;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.colorWheel = colorWheel;
    this.cropContainer = cropContainer;
    this.cropView = cropView;
    this.bodyLayout = bodyLayout;
    this.loadingAnimation = loadingAnimation;
    this.footerLayout = footerLayout;
    this.brightnessSeekBar = brightnessSeekBar;
    this.emptyAnimation = emptyAnimation;
    this.toolbar = toolbar;
    this.titleSwitcher = titleSwitcher;
  }

  /**
   * Abstract, so the subclass decides where the view model and listener are kept and whether
   * setting them refreshes the views.
   */
  public abstract void setSceneState(SceneDetailViewModel sceneState);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Reads the protected sceneState, not the public mSceneState, so it returns null until something
   * assigns that field.
   */
  public SceneDetailViewModel getSceneState() {
    return sceneState;
  }

  public static CreateSceneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passes a null binding component. The root handed over is whatever LayoutInflater.inflate
    // returns: the inflated layout when attachToParent is false, but parent itself when it is true
    // and parent is non-null. The concrete type returned is FragmentColorPickerBinding.
    return new FragmentColorPickerBinding(null, inflater.inflate(app.fenlalia.R.layout.create_scene_fragment, parent, attachToParent));
  }

}
