/*
 * Holds the typed views of scenes_fragment and the model they show. inflate builds the
 * ScenesFragmentBinding subclass, which implements setModel and applies the model to the views on
 * each rebind.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenlalia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of the scenes list (scenes_fragment) and its view model. */
public abstract class ScenesBinding extends ViewDataBinding {
    public final CoordinatorLayout scenesRoot;
    public final AppBarLayout scenesAppbar;
    public final Toolbar scenesToolbar;
    public final RecyclerView scenesList;
    public final Button createButton;
    public final FloatingActionButton fab;
    /**
     * This stays null until setModel is called. getModel returns it as set, and the subclass reads
     * it on each rebind.
     */
    public ScenesViewModel mModel;

    /**
     * localFieldCount is how many observables the subclass may register. ScenesFragmentBinding
     * passes 1, for the model's hasBridge flag.
     */
    protected ScenesBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout scenesRoot,
                            AppBarLayout scenesAppbar, Toolbar scenesToolbar, RecyclerView scenesList, Button createButton,
                            FloatingActionButton fab) {
        super(bindingComponent, root, localFieldCount);
        this.scenesRoot = scenesRoot;
        this.scenesAppbar = scenesAppbar;
        this.scenesToolbar = scenesToolbar;
        this.scenesList = scenesList;
        this.createButton = createButton;
        this.fab = fab;
    }

    public abstract void setModel(ScenesViewModel model);

    public ScenesViewModel getModel() {
        return mModel;
    }

    /**
     * The view returned by the inflater is wrapped with no binding component.
     */
    public static ScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ScenesFragmentBinding(null, inflater.inflate(R.layout.scenes_fragment, parent, attachToParent));
    }
}
