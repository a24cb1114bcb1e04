/*
 * An abstract data binding for the choose-lights layout. It exposes an action button, a recycler
 * view and a settable ChooseLightsViewModel. inflate() inflates the layout and wraps the root in
 * the concrete ChooseLightsFragmentBinding.
 */
package teldeza;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SceneDetailBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX;
   public ChooseLightsViewModel model;
   public final MaterialButton actionButton;
   public final RecyclerView recyclerView;

   static {
      // Set once at class load and never changed, so DEFAULT_INDEX is always 0.
      DEFAULT_INDEX = 0;
   }

   /**
    * localFieldCount goes straight to ViewDataBinding, which uses it to size its observed-field
    * tracking.
    */
   public SceneDetailBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.recyclerView = recyclerView;
   }

   public abstract void setModel(ChooseLightsViewModel model);

   public static SceneDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      // Passes a null binding component, and passes attachToParent through to LayoutInflater
      // unchanged.
      return new ChooseLightsFragmentBinding(null, inflater.inflate(app.fenlalia.R.layout.choose_lights_fragment, parent, attachToParent));
   }
}
