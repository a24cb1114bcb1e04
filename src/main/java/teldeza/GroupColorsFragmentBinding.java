/*
 * Binds group_colors_fragment by looking up each view by id on the inflated root and passing them
 * to ColorPickerBinding. clMain and container are kept as this class's own fields. setViewModel
 * only stores the LightGroup and every binding hook is a no-op, so setting the model changes no
 * view.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.fenlalia.R;
import app.fenlalia.colorpicker.ColorWheelView;

/** Binding of group_colors_fragment: the colour wheel of a room with its two mode buttons. */
public class GroupColorsFragmentBinding extends ColorPickerBinding {
    public final ConstraintLayout clMain;
    public final LinearLayout container;
    public LightGroup viewModel;

    public GroupColorsFragmentBinding(Object component, View root) {
        // The views go to the ColorPickerBinding constructor in its parameter order.
        // R.id.container is read twice: once for the base and once for this class's container
        // field.
        super(component, root, 0, (ImageButton) root.findViewById(R.id.close_button), (ImageButton) root.findViewById(R.id.save_button),
                (CoordinatorLayout) root.findViewById(R.id.coordinator_layout), (ColorWheelView) root.findViewById(R.id.color_wheel),
                (LinearLayout) root.findViewById(R.id.container));
        clMain = root.findViewById(R.id.cl_main);
        container = root.findViewById(R.id.container);
    }

    public static GroupColorsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupColorsFragmentBinding(null, inflater.inflate(R.layout.group_colors_fragment, parent, attachToParent));
    }

    @Override
    public void setViewModel(LightGroup viewModel) {
        // Stores the model only; nothing is bound to the views.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no observed field changes, so no rebinding is ever scheduled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable by id; the model can only be set through setViewModel.
        return false;
    }
}
