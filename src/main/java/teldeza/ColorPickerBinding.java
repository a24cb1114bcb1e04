/*
 * Base data binding for the group color picker layout, exposing its close and save buttons,
 * coordinator layout and color wheel to callers. The concrete binding comes from
 * GroupColorsFragmentBinding, reached through inflate, and a LightGroup is bound to the views
 * through setViewModel. Subclasses hold the generated wiring while callers see only this abstract
 * type.
 */
package teldeza;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.fenlalia.colorpicker.ColorWheelView;

public abstract class ColorPickerBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageButton saveButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ColorWheelView colorWheel;
    public static final int INDEX = 0;

    public ColorPickerBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, ImageButton saveButton, CoordinatorLayout coordinatorLayout, ColorWheelView colorWheel, LinearLayout container) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.colorWheel = colorWheel;
    }

    /** Inflates group_colors_fragment, the concrete layout of this binding. */
    public static ColorPickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return GroupColorsFragmentBinding.inflate(inflater, parent, attachToParent);
    }

    public abstract void setViewModel(LightGroup viewModel);
}
