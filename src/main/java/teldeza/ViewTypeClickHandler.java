/*
 * Click handler for the create-scene screen that maps the tapped view to a scene color mode on the
 * fragment's view model. The save image selects Custom, the edit image selects Color and the close
 * button selects Whites. Views are matched by id against the binding, and any other view is
 * ignored.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;
import kotlin.jvm.internal.Lambda;

public final class ViewTypeClickHandler extends Lambda implements Function1 {
  public final CreateSceneBinding binding;
  public final CreateSceneFragment fragment;

  public ViewTypeClickHandler(CreateSceneBinding binding, CreateSceneFragment fragment) {
    super(1);
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object o) {
    View view = (View) o;
    Intrinsics.checkNotNullParameter(view, "it");
    // Ids are compared in this order, so if two bound views shared an id, the first match would
    // win.
    int id = view.getId();
    if (id == this.binding.imageSave.getId()) {
      // The fragment's viewModel is read at click time; if it has not been assigned yet, an
      // UninitializedPropertyAccessException naming viewModel is thrown.
      SceneDetailViewModel sceneDetailViewModel = this.fragment.viewModel;
      if (sceneDetailViewModel != null) {
        sceneDetailViewModel.updateState(SceneColorMode.Custom);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    } else if (id == this.binding.imageEdit.getId()) {
      SceneDetailViewModel sceneDetailViewModel2 = this.fragment.viewModel;
      if (sceneDetailViewModel2 != null) {
        sceneDetailViewModel2.updateState(SceneColorMode.Color);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    } else if (id == this.binding.closeButton.getId()) {
      SceneDetailViewModel sceneDetailViewModel3 = this.fragment.viewModel;
      if (sceneDetailViewModel3 != null) {
        sceneDetailViewModel3.updateState(SceneColorMode.Whites);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    }
    // Unit is returned for every view, handled or not, because Function1 must return a value.
    return Unit.INSTANCE;
  }
}
