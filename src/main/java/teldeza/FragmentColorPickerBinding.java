/*
 * Binds a color-picker screen's views to a SceneDetailViewModel and a click listener through a
 * dirty-flag mask. Setters and onFieldChange OR bits into mDirtyFlags under the object lock and
 * then request a rebind. executeBindings takes and clears the mask in one synchronized step. It
 * reads only the view-model values whose bits are set and pushes them to the views that use them.
 * Observer slots 0 to 4 follow, in order, the lights state, the scene item, and the state, color
 * and scene-data LiveData, and are re-pointed each time their source is read; bit 65536 stands for
 * a full refresh.
 */
package teldeza;

import app.fenlalia.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import androidx.lifecycle.LiveData;

import app.fenlalia.colorpicker.ColorWheelView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.canhub.cropper.CropImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class FragmentColorPickerBinding extends CreateSceneBinding {

    /**
     * Maps layout ids to their index in the array that mapBindings fills; views with no entry here
     * are located through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout clNoScene;
    public final View overlayView;
    public final MaterialTextView labelPrimary;
    public final MaterialTextView labelSecondary;
    /**
     * Low bits 1 through 32768 mark single field or LiveData changes, 32 and 64 the two variables,
     * and 65536 a full refresh; the initial -1 is replaced by 65536 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.flToolbar, 15);
        sViewsWithIds.put(R.id.abLayout, 16);
        sViewsWithIds.put(R.id.clToolbar, 17);
        sViewsWithIds.put(R.id.clColorPicker, 18);
        sViewsWithIds.put(R.id.colorPicker, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.colorModeButtons, 21);
        sViewsWithIds.put(R.id.btnFullColors, 22);
        sViewsWithIds.put(R.id.btnWhites, 23);
        sViewsWithIds.put(R.id.cropLayout, 24);
        sViewsWithIds.put(R.id.cropImageView, 25);
        sViewsWithIds.put(R.id.llButtons, 26);
        sViewsWithIds.put(R.id.btnPickImage, 27);
        sViewsWithIds.put(R.id.btnSaveCrop, 28);
    }

    public FragmentColorPickerBinding(DataBindingComponent component, View view) {
        // The 29 slots cover indices 0 through 28, the highest index the mapped views use.
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, null, FragmentColorPickerBinding.sViewsWithIds));
    }

    private FragmentColorPickerBinding(DataBindingComponent component, View view, Object[] listAll) {
        // The 5 passed up matches the five observer slots, 0 through 4, that executeBindings
        // registers.
        super(component, view, 5, (AppBarLayout) listAll[16], (ImageView) listAll[12], (ImageView) listAll[13], (ImageView) listAll[22], (ImageView) listAll[27], (ImageView) listAll[14], (ImageView) listAll[28], (ExtendedFloatingActionButton) listAll[10], (ImageButton) listAll[23], (ConstraintLayout) listAll[18], (ConstraintLayout) listAll[17], (LinearLayout) listAll[21], (ColorWheelView) listAll[19], (FrameLayout) listAll[0], (CropImageView) listAll[25], (ConstraintLayout) listAll[24], (FrameLayout) listAll[15], (Guideline) listAll[20], (LottieAnimationView) listAll[9], (LinearLayout) listAll[26], (ConstraintLayout) listAll[1], (SeekBar) listAll[8], (LottieAnimationView) listAll[7], (Toolbar) listAll[3], (TextSwitcher) listAll[4]);
        // Tags on these views served only to locate them during mapping, so they are reset to null
        // once the views are held in fields.
        this.imageBack.setTag(null);
        this.imageSave.setTag(null);
        this.imagePreview.setTag(null);
        this.saveButton.setTag(null);
        this.cropContainer.setTag(null);
        this.loadingAnimation.setTag(null);
        this.footerLayout.setTag(null);
        // These four views are not handed to the superclass, so this class keeps its own fields
        // for them.
        ConstraintLayout clNoScene = (ConstraintLayout) listAll[11];
        this.clNoScene = clNoScene;
        clNoScene.setTag(null);
        View overlayView = (View) listAll[2];
        this.overlayView = overlayView;
        overlayView.setTag(null);
        MaterialTextView labelPrimary = (MaterialTextView) listAll[5];
        this.labelPrimary = labelPrimary;
        labelPrimary.setTag(null);
        MaterialTextView labelSecondary = (MaterialTextView) listAll[6];
        this.labelSecondary = labelSecondary;
        labelSecondary.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.emptyAnimation.setTag(null);
        this.toolbar.setTag(null);
        this.titleSwitcher.setTag(null);
        // Storing this binding on the root view under the library's dataBinding id lets later
        // lookups on that view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starting at 65536 forces the first pass to run every block, including the insets setup
        // that depends on that bit alone.
        synchronized (this) {
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the mask under the lock means changes arriving during the pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        SceneDetailViewModel sceneState = this.sceneState;
        int fabMode = 0;
        LightsState lightsState = null;
        boolean isFullscreen = false;
        Bitmap image = null;
        boolean isFabExtended = false;
        boolean isLightsOn = false;
        int brightness = 0;
        boolean isSliderAnimated = false;
        boolean isSliderEnabled = false;
        int tintColor = 0;
        int[] lightIds = null;
        boolean isOverlayShown = false;
        boolean isReady = false;
        boolean noScene = false;
        boolean isTitleVisible = false;
        String title = null;
        // 131039 is every bit up to 65536 except 32, so a pass caused only by setClickListener
        // never reads the view model.
        if ((dirtyFlags & 131039L) != 0L) {
            // 65604 is 65536 + 64 + 4: a full refresh, a new view model, or a change in the state
            // LiveData.
            if ((dirtyFlags & 65604L) != 0L) {
                LiveData<ResourceValue> stateLiveData = sceneState != null ? sceneState.state : null;
                // Re-points slot 2 at the current model's state LiveData, so its changes arrive in
                // onFieldChange case 2 as bit 4.
                updateLiveDataRegistration(2, stateLiveData);
                ResourceValue resourceValue = stateLiveData != null ? stateLiveData.getValue() : null;
                int stateRes = resourceValue != null ? resourceValue.value : 0;
                // Worked cases: value 2 gives fabMode 0 and hides the loading animation; a missing
                // model or value gives stateRes 0, so fabMode 1 extends the button and the
                // animation shows.
                fabMode = (stateRes == 2) ? 0 : 1;
                boolean stateIsNotLoading = (stateRes != 2) ? true : false;
                isFabExtended = stateIsNotLoading;
            }
            if ((dirtyFlags & 65608L) != 0L) {
                LiveData colorStateLiveData = sceneState != null ? sceneState.colorState : null;
                updateLiveDataRegistration(3, colorStateLiveData);
                ColorMode colorState = colorStateLiveData != null ? (ColorMode) colorStateLiveData.getValue() : null;
                // A null color state counts as not Custom, so imageBack stays visible until the
                // Custom mode is set.
                boolean notCustom = colorState != ColorMode.Custom;
                isFullscreen = notCustom;
            }
            if ((dirtyFlags & 131027L) != 0L) {
                LiveData sceneDataLiveData = sceneState != null ? sceneState.sceneData : null;
                updateLiveDataRegistration(4, sceneDataLiveData);
                SceneListItem sceneItem = sceneDataLiveData != null ? (SceneListItem) sceneDataLiveData.getValue() : null;
                // The scene item itself is observed in slot 1, so its field ids 56, 28 and 55 set
                // bits 8192, 16384 and 32768.
                updateRegistration(1, sceneItem);
                if ((dirtyFlags & 73683L) != 0L) {
                    lightsState = sceneItem != null ? sceneItem.state : null;
                    // Slot 0 follows the item's lights state; its field changes map to bits 1 and
                    // 128 through 2048 in onFieldChange.
                    updateRegistration(0, lightsState);
                    // 68691 is 65536 + 2048 + 1024 + 64 + 16 + 2 + 1, the bits the brightness bar
                    // depends on.
                    if ((dirtyFlags & 68691L) != 0L) {
                        if (lightsState != null) {
                            brightness = lightsState.brightness;
                            isSliderAnimated = lightsState.animated;
                            isLightsOn = lightsState.effectiveOn;
                        }
                        if ((dirtyFlags & 68691L) != 0L) {
                            // Bits 131072 and 262144 lie above every bit a setter uses; they only
                            // record, for this pass, whether the slider is animated, so that the
                            // ready flag can be read below.
                            if (isSliderAnimated) {
                                dirtyFlags |= 262144L;
                            } else {
                                dirtyFlags |= 131072L;
                            }
                        }
                    }
                    if ((dirtyFlags & 65747L) != 0L && lightsState != null) {
                        // 65747 adds 128, set by lights-state fields 16, 18 and 38, to the shared
                        // bits 65536 + 64 + 16 + 2 + 1.
                        tintColor = lightsState.colorKey();
                    }
                    if ((dirtyFlags & 66387L) != 0L && lightsState != null) {
                        lightIds = lightsState.lightIds;
                        isOverlayShown = lightsState.on;
                    }
                    if ((dirtyFlags & 67411L) != 0L && lightsState != null) {
                        isReady = lightsState.ready;
                    }
                }
                if ((dirtyFlags & 82002L) != 0L) {
                    // With no scene item noScene stays false, so the preview shows and the empty
                    // layout hides; an item whose lights list is empty flips both.
                    noScene = sceneItem != null ? sceneItem.lights.isEmpty() : false;
                    isTitleVisible = !noScene;
                }
                if ((dirtyFlags & 73810L) != 0L && sceneItem != null) {
                    title = sceneItem.name;
                }
                if ((dirtyFlags & 98386L) != 0L && sceneItem != null) {
                    image = sceneItem.image;
                }
            }
        }
        // An animated slider needs the ready flag whenever the brightness bits are dirty, even if
        // the ready-specific mask did not match.
        if ((262144L & dirtyFlags) != 0L && lightsState != null) {
            isReady = lightsState.ready;
        }
        // Readiness drives the slider only when it is animated; otherwise it is passed as
        // disabled. For example, animated with ready false gives false, and not animated always
        // gives false.
        isSliderEnabled = (dirtyFlags & 68691L) != 0L && isSliderAnimated ? isReady : false;
        if ((dirtyFlags & 65608L) != 0L) {
            BindingAdapters.setVisible(imageBack, isFullscreen);
        }
        // Nothing is loaded when the image is null, so imageSave keeps whatever it showed before.
        if ((dirtyFlags & 98386L) != 0L) {
            ImageView view = imageSave;
            if (image != null) {
                RequestBuilder<Drawable> request = Glide.with(view).load(image);
                // Circle-crop options are built once and cached
                request.apply(RequestOptions.circleCropTransform()).into(view);
            }
        }
        if ((dirtyFlags & 82002L) != 0L) {
            BindingAdapters.setVisible(imagePreview, isTitleVisible);
            BindingAdapters.setVisible(clNoScene, noScene);
        }
        if ((dirtyFlags & 65604L) != 0L) {
            ExtendedFloatingActionButton button = saveButton;
            // Extends the button for any state other than 2 and shrinks it on 2.
            if (fabMode == 1) {
                button.extend();
            } else if (fabMode == 0) {
                button.shrink();
            }
            BindingAdapters.setVisible(loadingAnimation, isFabExtended);
        }
        // One tint color, taken from the lights state's colorKey, is applied to the crop
        // container, both labels and the toolbar together.
        if ((dirtyFlags & 65747L) != 0L) {
            BindingAdapters.setTintColor(cropContainer, tintColor);
            labelPrimary.setTextColor(tintColor);
            labelSecondary.setTextColor(tintColor);
            BindingAdapters.setToolbarTint(toolbar, tintColor);
        }
        // Runs only on the full-refresh bit, so insets are wired once per construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 65536L) != 0L) {
            InsetsBindings.setEdgeToEdge(footerLayout, true);
            InsetsBindings.applyInsets(footerLayout, false, true, false, true, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 66387L) != 0L) {
            // 66387 covers bits 256 and 512, so lights-state fields 16 and 38 refresh the overlay.
            BindingAdapters.setLightColors(overlayView, lightIds, isOverlayShown, isReady);
        }
        if ((dirtyFlags & 68691L) != 0L) {
            BindingAdapters.setBrightness(brightnessSeekBar, isLightsOn, brightness, isSliderEnabled);
        }
        if ((dirtyFlags & 66643L) != 0L) {
            BindingAdapters.setAnimationState(emptyAnimation, isLightsOn, isReady);
        }
        // 65568 is 65536 + 32: the listener is rebound only on a full refresh or after
        // setClickListener.
        if ((dirtyFlags & 65568L) != 0L) {
            titleSwitcher.setOnClickListener(listener);
        }
        if ((dirtyFlags & 73810L) != 0L) {
            BindingAdapters.setSwitcherText(titleSwitcher, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 74 and 52 select sceneState and clickListener; any other id returns false, so the caller
        // learns that this layout has no such variable.
        if (variableId == 74) {
            setSceneState((SceneDetailViewModel) variable);
        } else if (variableId == 52) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Overwriting with 65536 instead of OR-ing loses no work, because every mask in
        // executeBindings includes that bit.
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a pass has been requested but has not yet run.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int viewId, Object object, int fieldId) {
        // Each case is an observer slot, and field id 0 means the whole object changed; specific
        // fields set only the bits of the views that use them. For example, field 38 on the lights
        // state sets 640 = 512 + 128, which reaches the tint, overlay and ready-based blocks.
        switch (viewId) {
            case 0: {
                LightsState state = (LightsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                if (fieldId == 38) {
                    synchronized (this) {
                        mDirtyFlags |= 640L;
                    }
                    return true;
                }
                if (fieldId == 18) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                    return true;
                }
                if (fieldId == 16) {
                    synchronized (this) {
                        mDirtyFlags |= 384L;
                    }
                    return true;
                }
                if (fieldId == 45) {
                    synchronized (this) {
                        mDirtyFlags |= 1024L;
                    }
                    return true;
                }
                if (fieldId == 5) {
                    synchronized (this) {
                        mDirtyFlags |= 2048L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                SceneListItem item = (SceneListItem) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                if (fieldId == 56) {
                    synchronized (this) {
                        mDirtyFlags |= 8192L;
                    }
                    return true;
                }
                if (fieldId == 28) {
                    synchronized (this) {
                        mDirtyFlags |= 16384L;
                    }
                    return true;
                }
                if (fieldId == 55) {
                    synchronized (this) {
                        mDirtyFlags |= 32768L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                LiveData state = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                LiveData source = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                // The scene-data LiveData also maps field 28 to 16384, the same bit the scene item
                // uses for its lights list.
                MutableLiveData listLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    return true;
                }
                if (fieldId == 28) {
                    synchronized (this) {
                        mDirtyFlags |= 16384L;
                    }
                    return true;
                }
                break;
            }
        }
        // Unhandled slots or fields return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 32 alone reaches only the listener block, so swapping the listener re-reads no
            // view-model data.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void setSceneState(SceneDetailViewModel viewModel) {
        this.sceneState = viewModel;
        synchronized (this) {
            // Bit 64 is in every data-dependent mask, so a new view model refreshes all values
            // derived from it.
            mDirtyFlags |= 64;
        }
        // Notifying with id 74 lets observers of this binding react to the new view model before
        // the rebind runs.
        notifyPropertyChanged(74);
        requestRebind();
    }
}
