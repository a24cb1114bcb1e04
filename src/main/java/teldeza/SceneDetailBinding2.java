/*
 * Binds views to a LightGroup view model and its LightsState. Changes are recorded as bits in
 * dirtyFlags: setViewModel and the field-change handlers OR bits in under the object lock, and a
 * scheduled executeBindings snapshots and clears them, reads only the model values some set bit
 * needs, and runs only the view setters whose mask overlaps the snapshot. Bit 0x200 is in every
 * mask, so setting it forces a full pass. Local field 0 is the state object and 1 is the view
 * model.
 */
package teldeza;

import app.fenlalia.R;
import android.animation.LayoutTransition;
import android.util.SparseIntArray;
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
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;

public class SceneDetailBinding2 extends SceneListBinding {

      /**
       * Views with no bound values get fixed slots 9 to 15 through this table; slots 0 to 8 are
       * the views executeBindings updates.
       */
      public static final SparseIntArray sViewsWithIds = new SparseIntArray();
      static {
         sViewsWithIds.put(R.id.flToolbar, 9);
         sViewsWithIds.put(R.id.abLayout, 10);
         sViewsWithIds.put(R.id.clToolbar, 11);
         sViewsWithIds.put(R.id.section_group_color, 12);
         sViewsWithIds.put(R.id.section_group_lights, 13);
         sViewsWithIds.put(R.id.section_group_scenes, 14);
         sViewsWithIds.put(R.id.navigation, 15);
      }
      // variables
      public long dirtyFlags = -1L;
      // views
      public final View headerView;
      public final MaterialTextView titleView;
      public final MaterialTextView subtitleView;

      public SceneDetailBinding2(DataBindingComponent bindingComponent, View root) {
         // 16 is the slot array size, one more than the highest slot 15; the null means there are
         // no included layouts.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
      }
      private SceneDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // 2 is the count of observed local fields, matching the two cases in onFieldChange; each
         // slot must be cast to the view type the super constructor expects at that position.
         super(bindingComponent, root, 2
            , (AppBarLayout) bindings[10], (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[9], (FrameLayout) bindings[0]
            , (LottieAnimationView) bindings[3], (BottomNavigationView) bindings[15]
            , (SeekBar) bindings[8], (FragmentContainerView) bindings[12]
            , (FragmentContainerView) bindings[13], (FragmentContainerView) bindings[14]
            , (LottieAnimationView) bindings[7], (Toolbar) bindings[2]
            , (TextSwitcher) bindings[4]);
         // Every view in slots 0 to 8 has its tag cleared once mapBindings has found it; a view
         // added to those slots needs the same step.
         this.frameBottom.setTag(null);
         this.loadingAnimation.setTag(null);
         this.headerView = (View) bindings[1];
         this.headerView.setTag(null);
         this.titleView = (MaterialTextView) bindings[5];
         this.titleView.setTag(null);
         this.subtitleView = (MaterialTextView) bindings[6];
         this.subtitleView.setTag(null);
         this.brightnessSeekBar.setTag(null);
         this.emptyAnimation.setTag(null);
         this.toolbar.setTag(null);
         this.titleSwitcher.setTag(null);
         // Tags the root with this binding so the binding can be looked up from the view later.
         root.setTag(androidx.databinding.library.R.id.dataBinding, this);
         synchronized(this) {
                 // 0x200 is in every setter mask, so the first pass runs every setter, including
                 // the one-time layout transition.
                 this.dirtyFlags = 0x200L;
         }
         // Schedules the first pass; views show no model values until it runs.
         requestRebind();
      }

      @Override
      protected void executeBindings() {
         long dirtyFlags;
         // Snapshot and clear under the lock: a change that lands while views are being set ORs
         // fresh bits into the field and stays pending for the next pass.
         synchronized(this) {
                 dirtyFlags = this.dirtyFlags;
                 this.dirtyFlags = 0L;
         }
         // Read once into a local so the whole pass works on one model reference.
         LightGroup viewModel = this.mViewModel;
         LightsState viewModelState;
         int[] viewModelStateLightIds;
         boolean viewModelStateOn;
         int viewModelStateColorKey;
         int viewModelStateBrightness;
         boolean viewModelStateAnimated;
         boolean viewModelStateEffectiveOn;
         boolean viewModelStateReady;
         boolean viewModelNotDirty;
         String viewModelName;

         // 0x3ff covers bits 0 to 9, all bits the field can hold; with none set every value keeps
         // its default and, since every setter mask lies within those bits, no setter runs.
         if ((dirtyFlags & 0x3ffL) != 0L) {
                 // 0x27f is the state bits 0x1 to 0x40 plus 0x2 and 0x200; a pass with only 0x80
                 // or 0x100 set skips reading the state entirely.
                 if ((dirtyFlags & 0x27fL) != 0L) {
                         // read viewModel.state
                         viewModelState = (viewModel != null) ? viewModel.state : null;

                         // Registering the current state under local id 0 routes its property
                         // changes to onChangeViewModelState; a different object, or null, moves
                         // the listener off the previous one.
                         updateRegistration(0, viewModelState);

                         // lightIds and on are read only for 0x21b (0x1, 0x2, 0x8, 0x10, 0x200);
                         // e.g. a pass with only 0x40 leaves them null and false, and the header
                         // setter does not run either.
                         if (((dirtyFlags & 0x21bL) != 0L) && (viewModelState != null)) {
                                 // read viewModel.state.lightIds
                                 viewModelStateLightIds = viewModelState.lightIds;
                                 // read viewModel.state.on
                                 viewModelStateOn = viewModelState.on;
                         } else {
                                 viewModelStateLightIds = null;
                                 viewModelStateOn = false;
                         }
                         // read viewModel.state.colorKey
                         viewModelStateColorKey = ((dirtyFlags & 0x207L) != 0L) && (viewModelState != null)
                                 ? viewModelState.colorKey() : 0;
                         // 0x263 (0x1, 0x2, 0x20, 0x40, 0x200) guards every seek bar value, and
                         // the same mask guards the seek bar setter below.
                         long stateFlags = dirtyFlags & 0x263L;
                         if (stateFlags != 0L) {
                                 if (viewModelState != null) {
                                         // read viewModel.state.brightness
                                         viewModelStateBrightness = viewModelState.brightness;
                                         // read viewModel.state.animated
                                         viewModelStateAnimated = viewModelState.animated;
                                         // read viewModel.state.effectiveOn
                                         viewModelStateEffectiveOn = viewModelState.effectiveOn;
                                 } else {
                                         viewModelStateBrightness = 0;
                                         viewModelStateAnimated = false;
                                         viewModelStateEffectiveOn = false;
                                 }
                                 if (stateFlags != 0L) {
                                         // Records animated in local bit 0x800, which never
                                         // reaches the field; it makes ready be read below even
                                         // when no 0x23b bit asked for it.
                                         if (viewModelStateAnimated) {
                                                 dirtyFlags |= 0x800L;
                                         } else {
                                                 dirtyFlags |= 0x400L;
                                         }
                                 }
                         } else {
                                 viewModelStateBrightness = 0;
                                 viewModelStateAnimated = false;
                                 viewModelStateEffectiveOn = false;
                         }
                         // ready feeds the empty animation and, when animated, the seek bar.
                         if (((dirtyFlags & 0x23bL) != 0L) && (viewModelState != null)) {
                                 // read viewModel.state.ready
                                 viewModelStateReady = viewModelState.ready;
                         } else {
                                 viewModelStateReady = false;
                         }
                 } else {
                         // No state bit set: state values default, and the state registration is
                         // left as it was because updateRegistration is not called.
                         viewModelState = null;
                         viewModelStateLightIds = null;
                         viewModelStateBrightness = 0;
                         viewModelStateAnimated = false;
                         viewModelStateOn = false;
                         viewModelStateEffectiveOn = false;
                         viewModelStateReady = false;
                         viewModelStateColorKey = 0;
                 }
                 // read !viewModel.dirty
                 viewModelNotDirty = ((dirtyFlags & 0x282L) != 0L)
                         ? !((viewModel != null) ? viewModel.dirty : false) : false;
                 // read viewModel.name
                 viewModelName = ((dirtyFlags & 0x302L) != 0L) && (viewModel != null) ? viewModel.name : null;
         } else {
                 viewModelStateOn = false;
                 viewModelName = null;
                 viewModelStateLightIds = null;
                 viewModelStateBrightness = 0;
                 viewModelStateAnimated = false;
                 viewModelNotDirty = false;
                 viewModelStateColorKey = 0;
                 viewModelState = null;
                 viewModelStateEffectiveOn = false;
                 viewModelStateReady = false;
         }
         // Example: only 0x40 is set and animated is true. 0x40 is outside 0x23b, so ready
         // defaulted to false above; 0x800 was set, so ready is read here and the seek bar gets
         // the real ready value.
         if (((dirtyFlags & 0x800L) != 0L) && (viewModelState != null)) {
                 // read viewModel.state.ready
                 viewModelStateReady = viewModelState.ready;
         }
         long seekBarFlags = dirtyFlags & 0x263L;
         // True only when a seek bar bit is set and animated and ready are both true.
         boolean viewModelStateAnimatedReady = (seekBarFlags != 0L)
                 ? (viewModelStateAnimated ? viewModelStateReady : false) : false;

         // Installed only on a full pass, so ordinary updates keep the existing LayoutTransition
         // instead of replacing it.
         if ((dirtyFlags & 0x200L) != 0L) {
                 // setting
                 this.frameBottom.setLayoutTransition(new LayoutTransition());
         }
         // One color key drives the status bar style, both text colors and the toolbar tint; with
         // a null state it is 0.
         if ((dirtyFlags & 0x207L) != 0L) {
                 // setting
                 HueExtensionsKt.setStatusBarStyle(this.frameBottom, viewModelStateColorKey);

                 this.titleView.setTextColor(viewModelStateColorKey);
                 this.subtitleView.setTextColor(viewModelStateColorKey);
                 // setting
                 HueExtensionsKt.tintToolbar(this.toolbar, viewModelStateColorKey);
         }
         // viewModelNotDirty is !viewModel.dirty, and a null model counts as not dirty, so true is
         // passed then.
         if ((dirtyFlags & 0x282L) != 0L) {
                 // setting
                 HueExtensionsKt.setViewVisibility(this.loadingAnimation, viewModelNotDirty);
         }
         // lightIds is null when the state is null.
         if ((dirtyFlags & 0x21bL) != 0L) {
                 // setting
                 HueExtensionsKt.setGradientBackground(this.headerView, viewModelStateLightIds, true, false);
         }
         // With a null state the values passed are false, 0 and false.
         if (seekBarFlags != 0L) {
                 // setting
                 HueExtensionsKt.setSeekBarProgress(this.brightnessSeekBar, viewModelStateEffectiveOn,
                         viewModelStateBrightness, viewModelStateAnimatedReady);
         }
         // 0x223 excludes 0x40, so a pass with only 0x40 updates the seek bar but not this
         // animation.
         if ((dirtyFlags & 0x223L) != 0L) {
                 // setting
                 HueExtensionsKt.setLottieAnimation(this.emptyAnimation, viewModelStateEffectiveOn,
                         viewModelStateReady);
         }
         // The name is null when the model is null; 0x100, 0x2 or 0x200 triggers this setter.
         if ((dirtyFlags & 0x302L) != 0L) {
                 // setting
                 HueExtensionsKt.setSwitcherText(this.titleSwitcher, viewModelName);
         }
      }
      /**
       * Assigns rather than ORs: 0x200 alone already reaches every setter, so other pending bits
       * add nothing.
       */
      @Override
      public void invalidateAll() {
         synchronized(this) {
                 dirtyFlags = 0x200L;
         }
         requestRebind();
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
         // Always false: no variable is accepted through this generic entry; the model is set only
         // through setViewModel.
         return false;
      }

      @Override
      public boolean hasPendingBindings() {
         synchronized(this) {
                 // Pending while any bit is set, including bits set after the last snapshot.
                 if (dirtyFlags != 0L) {
                     return true;
                 }
                 return false;
         }
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // Local ids follow the updateRegistration calls: 0 is the state object, 1 the model; any
         // other id is ignored.
         switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((LightsState) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((LightGroup) object, fieldId);
            }
         }
         return false;
      }
      private boolean onChangeViewModelState(LightsState viewModelState, int fieldId) {
         // Each recognized field id ORs in the bits of the values that depend on it and returns
         // true, which tells the base class a rebind is needed; unknown ids return false and
         // change nothing. Field id 0 sets 0x1, which every state mask contains.
         if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
         }
         else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
         }
         else if (fieldId == 38) {
            synchronized(this) {
                    // Two bits: 0x10 reaches the header gradient and 0x4 the color setters.
                    dirtyFlags |= 0x14L;
            }
            return true;
         }
         else if (fieldId == 16) {
            synchronized(this) {
                    // Likewise 0x8 reaches the gradient and 0x4 the colors.
                    dirtyFlags |= 0xcL;
            }
            return true;
         }
         else if (fieldId == 45) {
            synchronized(this) {
                    // 0x20 reaches the seek bar, the ready read and the empty animation.
                    dirtyFlags |= 0x20L;
            }
            return true;
         }
         else if (fieldId == 5) {
            synchronized(this) {
                    // 0x40 reaches only the seek bar.
                    dirtyFlags |= 0x40L;
            }
            return true;
         }
         return false;
      }
      private boolean onChangeViewModel(LightGroup viewModel, int fieldId) {
         // Field id 0 sets 0x2, present in every mask; 0x80 reaches only the loading animation and
         // 0x100 only the title switcher.
         if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
         }
         else if (fieldId == 40) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
         }
         else if (fieldId == 73) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
         }
         return false;
      }

      @Override
      public void setViewModel(LightGroup viewModel) {
         // Registers the new model under id 1 before storing it, so its later property changes
         // reach onChangeViewModel; bit 0x2 then rebinds every value that reads it.
         updateRegistration(1, viewModel);
         this.mViewModel = viewModel;
         synchronized(this) {
                 dirtyFlags |= 0x2L;
         }
         // Observers of this binding hear of the change before the rebind is scheduled.
         notifyPropertyChanged(24);
         requestRebind();
      }
}
