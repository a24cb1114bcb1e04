/*
 * Binds the light-group edit screen's views to an EditGroupViewModel and a click listener, and
 * keeps them current as the view model's LiveData values change. Each observed source and each
 * setter owns one bit in dirtyFlags. Setters and change callbacks set bits and request a rebind;
 * executeBindings later takes and clears the bits under the object's lock and refreshes only the
 * views whose bits are set. LiveData sources are re-registered by slot number on each pass, and
 * onFieldChange routes a change from slot n to that slot's flag. The constructor pulls views out
 * of the inflated layout by index and schedules a first full pass.
 */
package teldeza;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class LightGroupEditBinding extends EditGroupBinding {
    /**
     * Maps layout ids that carry no binding expressions to binding-array slots 9 through 12, so
     * mapBindings puts those views where the superclass constructor reads them.
     */
    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 9);
        viewIds.put(R.id.etGroupName, 10);
        viewIds.put(R.id.tv_select_lights, 11);
        viewIds.put(R.id.lights_list, 12);
    }

    // variables
    // one bit per observed field and variable; 0x400 requests a full rebind
    public long dirtyFlags;
    // views
    public final MaterialTextView selectLightsLabel;
    public final TextInputEditText groupNameInput;
    public final ImageView statusIcon;
    public final ConstraintLayout rootLayout;
    public final View divider;

    public LightGroupEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 13-slot array: indexes 0 to 8 come from
        // tagged views, and 9 to 12 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private LightGroupEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 8 passed up is the number of local observable slots, matching localFieldId 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8, (AppBarLayout) bindings[9], (Spinner) bindings[3], (TextInputLayout) bindings[10], (LottieAnimationView) bindings[2], (RecyclerView) bindings[12], (LinearLayout) bindings[5], (Toolbar) bindings[1], (MaterialTextView) bindings[11]);

        this.dirtyFlags = -1L;
        // These tags only served to locate the views during mapping, so they are cleared once the
        // views are held in fields.
        this.spinner.setTag(null);
        this.savingAnimation.setTag(null);
        this.actionContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.groupNameInput = (TextInputEditText) bindings[4];
        this.groupNameInput.setTag(null);

        this.selectLightsLabel = (MaterialTextView) bindings[6];
        this.selectLightsLabel.setTag(null);

        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);

        this.divider = (View) bindings[8];
        this.divider.setTag(null);

        this.toolbar.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the library
        // can find it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            // 1024 (0x400) is the full-rebind bit, so the first executeBindings sets every view
            // even before a view model or listener is supplied.
            this.dirtyFlags = 1024L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(EditGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every LiveData mask in executeBindings, so a new view model
            // re-registers all sources and refreshes every view that depends on them.
            this.dirtyFlags |= 0x200L;
        }

        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override protected void executeBindings()
    {
        long dirtyFlags;

        boolean lightsCountLessThanTwo = false;
        int imageRes = 0;
        String groupName = null;
        String groupNameValue = null;
        String toolbarTitle = null;
        boolean animateVisibility = false;
        boolean hueEdit = false;
        boolean unmodifiedClick = false;
        boolean controlVisibility = false;

        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        EditGroupViewModel viewModel = this.viewModel;
        // 0x500 is the full-rebind bit plus the click-listener bit 0x100.
        unmodifiedClick = ((dirtyFlags & 0x500L) != 0);

        // 0x6df covers the full-rebind bit, the view-model bit and the LiveData bits 0x1, 0x2,
        // 0x4, 0x8, 0x10, 0x40 and 0x80, so a pass caused only by a new click listener skips every
        // value read.
        if ((dirtyFlags & 0x6dfL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<?> operationState = ((viewModel != null) ? viewModel.getSaveState() : null);
                // Registering slot 1 observes this LiveData; a later change returns through
                // onFieldChange with localFieldId 1 and sets bit 0x2. A null source drops the
                // observer held in that slot.
                updateLiveDataRegistration(1, operationState);

                EditGroupViewModel.EditState state = ((operationState != null) ?
                        ( (EditGroupViewModel.EditState) operationState.getValue() ) : null);
                // True unless the state is Saving, so a null view model or null state also gives
                // true.
                animateVisibility = !(state == EditGroupViewModel.EditState.Saving);
            }

            if ((dirtyFlags & 0x605L) != 0) {
                LiveData<?> nameData = ((viewModel != null) ? viewModel.getGroupDetail() : null);
                updateLiveDataRegistration(2, nameData);

                GroupInfo data = ((nameData != null) ? ( (GroupInfo) nameData.getValue() ) : null);
                // The GroupInfo value is itself observed in slot 0, so a property change inside it
                // sets 0x1, which 0x605 includes, and the label and icon refresh without a new
                // LiveData value.
                updateRegistration(0, data);

                if (data != null) {
                    groupName = data.name;
                    // With no data, groupName stays null and imageRes stays 0, and those are what
                    // get applied below.
                    imageRes = data.iconRes;
                }
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<?> dataLive = ((viewModel != null) ? viewModel.getGroup() : null);
                updateLiveDataRegistration(3, dataLive);

                HueGroup2 dataValue = ((dataLive != null) ?
                        (HueGroup2) dataLive.getValue() : null);

                if (dataValue != null) {
                    groupNameValue = dataValue.name;
                }
            }

            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<?> nameLive = ((viewModel != null) ? viewModel.getGroupName() : null);
                updateLiveDataRegistration(4, nameLive);
                if (nameLive != null) {
                    toolbarTitle = (String) nameLive.getValue();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<?> typeLive = ((viewModel != null) ? viewModel.getGroupType() : null);
                updateLiveDataRegistration(6, typeLive);

                ResourceType type = ((typeLive != null) ?
                        (ResourceType) typeLive.getValue() : null);
                // True only for UNKNOWN; a null type gives false.
                hueEdit = (type == ResourceType.UNKNOWN);
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<?> listLive = ((viewModel != null) ? viewModel.getBridges() : null);
                updateLiveDataRegistration(7, listLive);

                java.util.List listValue = ((listLive != null) ? ( (java.util.List) listLive.getValue() ) : null);

                // A null list counts as size 0. For example, a null or one-item list gives true,
                // and a list of two or more gives false.
                lightsCountLessThanTwo = ((listValue != null ? listValue.size() : 0) < 2);
            }
        }

        if ((dirtyFlags & 0x680L) != 0) {
            // Each value is applied under the same mask that computed it, so a view whose source
            // did not change is left untouched.
            HueExtensionsKt.setViewVisibility(this.spinner, lightsCountLessThanTwo);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            HueExtensionsKt.setViewVisibility(this.savingAnimation, animateVisibility);
        }

        if (unmodifiedClick) {
            // Rebound on a full pass or when setClickListener ran; the listener may be null.
            this.actionContainer.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x608L) != 0) {
            com.google.android.material.textfield.TextInputEditText target0 = this.groupNameInput;
            CharSequence value0 = groupNameValue;
            TextViewBindingAdapter.setText(target0, value0);
        }

        if ((dirtyFlags & 0x605L) != 0) {
            MaterialTextView target1 = this.selectLightsLabel;
            CharSequence value1 = groupName;
            TextViewBindingAdapter.setText(target1, value1);

            android.widget.ImageView imgView = this.statusIcon;
            int resId = imageRes;
            // When the group detail or its value is null, resource id 0 is passed here.
            imgView.setImageResource(resId);
        }

        if ((dirtyFlags & 0x640L) != 0) {
            android.view.View divView = this.divider;
            boolean flag = hueEdit;
            HueExtensionsKt.setViewVisibility(divView, flag);
        }

        if ((dirtyFlags & 0x610L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
    }

    @Override public void invalidateAll()
    {
        synchronized (this) {
            // Same full-rebind bit as the constructor: every view is refreshed on the next pass.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable)
    {
        // Returns false for every id; the view model and listener are set only through their own
        // setters.
        return false;
    }

    @Override public boolean hasPendingBindings()
    {
        boolean retVal;

        synchronized (this) {
            // Stays true from any setter or change callback until the next executeBindings clears
            // the flags.
            retVal = (this.dirtyFlags != 0);
        }
        return retVal;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean retVal;

        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and slot n sets bit 1<<n through the handler below. An
        // unknown slot returns false, so no rebind is requested.
        if (localFieldId == 0) {
            retVal = this.onChangeSelectedItem((GroupInfo) object, fieldId);
        } else if (localFieldId == 1) {
            retVal = this.onChangeEditState((LiveData) object, fieldId);
        } else if (localFieldId == 2) {
            retVal = this.onChangeSelectedItemData((LiveData) object, fieldId);
        } else if (localFieldId == 3) {
            retVal = this.onChangeGroup((MutableLiveData) object, fieldId);
        } else if (localFieldId == 4) {
            retVal = this.onChangeTitle((LiveData) object, fieldId);
        } else if (localFieldId == 5) {
            retVal = this.onChangeSecondItem((GroupInfo) object, fieldId);
        } else if (localFieldId == 6) {
            retVal = this.onChangeResourceType((LiveData) object, fieldId);
        } else if (localFieldId == 7) {
            retVal = this.onChangeLights((LiveData) object, fieldId);
        } else {
            retVal = false;
        }

        return retVal;
    }

    private boolean onChangeSelectedItem(GroupInfo selectedItem, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which tells the library to
        // schedule a rebind; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditState(LiveData editState, int fieldId) {
        // Bit 0x2 feeds the 0x602 mask, which drives only the saving animation.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedItemData(LiveData selectedItem, int fieldId) {
        // Bit 0x4 feeds the 0x605 mask: the label text and the status icon.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroup(MutableLiveData group, int fieldId) {
        // Bit 0x8 feeds the 0x608 mask, which refreshes the group name input.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData title, int fieldId) {
        // Bit 0x10 feeds the 0x610 mask, which sets the toolbar title.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(GroupInfo item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResourceType(LiveData resourceType, int fieldId) {
        // Bit 0x40 feeds the 0x640 mask, which drives the divider's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLights(LiveData lights, int fieldId) {
        // Bit 0x80 feeds the 0x680 mask, which drives the spinner's visibility from the list size.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x100 is tested only through the 0x500 check, so this pass rebinds just the action
            // container's listener.
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(13);

        requestRebind();
    }
}
