/*
 * Binds one light row's views to a LightItemModel through data binding, updating only the views
 * that a change affects. Model property changes arrive through onFieldChange and set bits in
 * dirtyFlags. setViewModel sets bit 0x1, while construction and invalidateAll set 0x800; every
 * update mask below includes both bits, so either one forces a full bind. requestRebind schedules
 * executeBindings. That method takes and clears the flags under the lock, reads only the model
 * values whose masks are dirty, and then pushes them to the matching views.
 */
package teldeza;

import app.fenlalia.R;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;

public class LightItemBinding extends LightItemBindingBase {
    /**
     * Gives the two untagged views, the card and the inner constraint layout, slots 10 and 11 of
     * the 12-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of pending updates, read and written only under this binding's lock; the initial -1 is
     * replaced by 0x800 in the constructor before any bind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView3;
    public final TextView valueText;
    public final FrameLayout switchContainer;

    static {
        sViewsWithIds.put(R.id.light_item, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
    }

    public LightItemBinding(DataBindingComponent bindings, View root) {
        // mapBindings gathers 12 views under root into an array: tagged views by their tag index,
        // and the two untagged views through sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, null, sViewsWithIds));
    }

    private LightItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The 1 is the number of observable local fields this binding watches, namely the model
        // that setViewModel registers as local id 0.
        super(bindings, root, 1, (LottieAnimationView) views[7], (View) views[1], (ConstraintLayout) views[11],
                (ImageView) views[2], (MaterialCardView) views[10], (FrameLayout) views[0], (SeekBar) views[8],
                (MaterialTextView) views[5], (MaterialTextView) views[3]);
        // Clearing the tags removes the layout tags mapBindings used to locate each view.
        this.animationView.setTag(null);
        this.colorBar.setTag(null);
        this.iconView.setTag(null);
        this.mboundView3 = (LinearLayout) views[4];
        this.mboundView3.setTag(null);
        this.valueText = (TextView) views[6];
        this.valueText.setTag(null);
        this.switchContainer = (FrameLayout) views[9];
        this.switchContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging root with this binding lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x800 is in every update mask of executeBindings, so the first pass sets every view.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot is taken and cleared together under the lock, so a change that arrives
            // during binding sets new bits for the next pass and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LightItemModel model = this.viewModel;
        boolean animated;
        int[] colors;
        boolean brightnessEnabled;
        int brightness;
        boolean playing;
        boolean isOn;
        int lightIcon;
        String title;
        boolean showContainer;
        boolean hideContainer;
        boolean showSwitch;
        String subtitle;
        int textColor;
        if ((0xfffL & dirty) != 0L) {
            // Each mask joins 0x800 and 0x1 with the bits of the model changes that feed the
            // value. For example, fieldId 38 sets 0x4 and 0x8, so both colors here and textColor
            // below are read again.
            if ((dirty & 0x807L) != 0L && model != null) {
                animated = model.animated;
                colors = model.getColors();
            } else {
                colors = null;
                animated = false;
            }
            textColor = (dirty & 0x809L) != 0L && model != null ? model.getTextColor() : 0;
            // Brightness is read on bit 0x80 (fieldId 5), 0x2 (fieldId 45), model replacement 0x1
            // or a full rebind 0x800.
            long brightnessDirty = dirty & 0x883L;
            if (brightnessDirty != 0L) {
                if (model != null) {
                    brightnessEnabled = model.getBrightnessEnabled();
                    brightness = model.brightness;
                } else {
                    brightnessEnabled = false;
                    brightness = 0;
                }
                if (brightnessDirty != 0L) {
                    // Bit 0x2000 asks for the animation state once brightness is enabled
                    if (brightnessEnabled) {
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
            } else {
                brightnessEnabled = false;
                brightness = 0;
            }
            if ((dirty & 0x887L) != 0L && model != null) {
                playing = model.isPlaying();
            } else {
                playing = false;
            }
            isOn = (dirty & 0x841L) != 0L && model != null ? model.isOn() : false;
            if ((dirty & 0x801L) != 0L && model != null) {
                lightIcon = model.lightIcon;
                title = model.getTitle();
            } else {
                title = null;
                lightIcon = 0;
            }
            if ((dirty & 0x811L) != 0L) {
                if (model != null) {
                    showContainer = model.getShowContainer();
                } else {
                    showContainer = false;
                }
                // hideContainer is just the inverse of showContainer, so mboundView3 and
                // subtitleText below receive opposite flags.
                hideContainer = !showContainer;
            } else {
                showContainer = false;
                hideContainer = false;
            }
            subtitle = (dirty & 0x821L) != 0L && model != null ? model.getSubtitle() : null;
            // showSwitch inverts the model's hideSwitch; with a null model, hideSwitch counts as
            // false, so showSwitch comes out true.
            showSwitch = (dirty & 0x901L) != 0L ? !(model != null ? model.getHideSwitch() : false) : false;
        } else {
            subtitle = null;
            colors = null;
            title = null;
            showSwitch = false;
            animated = false;
            lightIcon = 0;
            brightnessEnabled = false;
            brightness = 0;
            showContainer = false;
            hideContainer = false;
            playing = false;
            isOn = false;
            textColor = 0;
        }
        // When only brightness bits are dirty, the 0x807 branch above left animated false; reading
        // it again here gives the seek bar the model's actual value.
        if ((dirty & 0x2000L) != 0L && model != null) {
            animated = model.animated;
        }
        long brightnessBits = dirty & 0x883L;
        // The seek bar animates only when brightness is dirty, brightness is enabled and the model
        // is animated. For example, fieldId 5 alone gives dirty 0x80: that matches 0x883 and
        // 0x887, so the seek bar updates, but it misses 0x803, so the Lottie animation is left
        // untouched.
        boolean animateBrightness = brightnessBits != 0L ? brightnessEnabled ? animated : false : false;
        if ((dirty & 0x803L) != 0L) {
            HueExtensionsKt.setLottieAnimation(this.animationView, playing, animated);
        }
        if ((dirty & 0x807L) != 0L) {
            HueExtensionsKt.setGradientBackground(this.colorBar, colors, true, false);
        }
        if ((0x801L & dirty) != 0L) {
            this.iconView.setImageResource(lightIcon);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0x809L & dirty) != 0L) {
            // setImageTintList exists only from API 21, so on older devices the icon stays
            // untinted while the three texts still change colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(textColor));
            }
            this.valueText.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
        }
        if ((dirty & 0x811L) != 0L) {
            HueExtensionsKt.setViewVisibility(this.mboundView3, !showContainer);
            HueExtensionsKt.setViewVisibility(this.subtitleText, !hideContainer);
        }
        if ((dirty & 0x841L) != 0L) {
            this.valueText.setEnabled(isOn);
        }
        if ((dirty & 0x901L) != 0L) {
            HueExtensionsKt.setViewVisibility(this.switchContainer, !showSwitch);
        }
        if (brightnessBits != 0L) {
            HueExtensionsKt.setSeekBarProgress(this.brightnessSeekBar, playing, brightness, animateBrightness);
        }
        if ((dirty & 0x821L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit alone; the finer bits are dropped because
            // 0x800 already covers every view.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown, so the model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(LightItemModel viewModel) {
        // Registering the model as local field 0 sends its property-change events to case 0 of
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every update mask, so a new model refreshes all views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LightItemModel) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LightItemModel model, int fieldId) {
        // Field id 0 is data binding's id for a change to the whole object, so it is handled like
        // a model replacement (bit 0x1). Each other id maps to the bits of the values it feeds.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                // This id sets two bits, 0x4 and 0x8, so colors and text colour are both
                // refreshed.
                this.dirtyFlags |= 12;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                // Ids 18 and 16 share bit 0x8, which lies only in the text-colour mask 0x809, so
                // they refresh only the colours of the icon and texts.
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        // An unrecognised id returns false, so that event triggers no rebind.
        return false;
    }
}
