/*
 * Holds the edit_group_fragment views as final fields, plus the two layout variables viewModel and
 * clickListener, which subclasses receive through the abstract setters. inflate inflates the
 * layout and wraps it in LightGroupEditBinding with no binding component, so every binding it
 * returns is that subclass. The view fields are set once in the constructor. The two variables
 * stay null until their setters run.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.fenlalia.R;

/**
 * Views and variables of edit_group_fragment, the room editor: bridge spinner, name, lights and
 * the chosen class. LightGroupEditBinding binds them.
 */
public abstract class EditGroupBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Spinner spinner;
    public final TextInputLayout groupNameLayout;
    public final LottieAnimationView savingAnimation;
    public final RecyclerView lightsList;
    public final LinearLayout actionContainer;
    public final Toolbar toolbar;
    public final MaterialTextView tvSelectLights;
    /**
     * Null until setViewModel runs; the subclass's setter decides how the value reaches the views.
     */
    public EditGroupViewModel viewModel;
    public View.OnClickListener clickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding; the view arguments follow the field order,
     * ending with tvSelectLights.
     */
    public EditGroupBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Spinner spinner,
                            TextInputLayout groupNameLayout, LottieAnimationView savingAnimation, RecyclerView lightsList,
                            LinearLayout actionContainer, Toolbar toolbar, MaterialTextView tvSelectLights) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.spinner = spinner;
        this.groupNameLayout = groupNameLayout;
        this.savingAnimation = savingAnimation;
        this.lightsList = lightsList;
        this.actionContainer = actionContainer;
        this.toolbar = toolbar;
        this.tvSelectLights = tvSelectLights;
    }

    /**
     * attachToParent is handed to LayoutInflater.inflate. With true and a non-null parent, inflate
     * returns the parent rather than the layout's root, and that returned view is what reaches the
     * binding.
     */
    public static EditGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LightGroupEditBinding(null, inflater.inflate(R.layout.edit_group_fragment, parent, attachToParent));
    }

    public abstract void setViewModel(EditGroupViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
