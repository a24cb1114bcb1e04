/*
 * The abstract parent of the scene type chooser's binding. It holds the two buttons as final
 * fields, and its static inflate returns a ChooseSceneTypeBinding, so callers only see the
 * abstract type.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.fenlalia.R;

/** The two ways to start a scene (choose_scene_type): from whole rooms or from single lights. */
public abstract class ChooseTypeBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Button customButton;

    /**
     * localFieldCount goes straight to ViewDataBinding; ChooseSceneTypeBinding passes zero.
     */
    protected ChooseTypeBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, Button customButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.customButton = customButton;
    }

    public static ChooseTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChooseSceneTypeBinding(null, inflater.inflate(R.layout.choose_scene_type, parent, attachToParent));
    }
}
