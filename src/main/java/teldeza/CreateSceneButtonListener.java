/*
 * Click listener that passes every click from its view to the fragment's create handler and does
 * not look at the clicked view.
 */
package teldeza;

import android.view.View;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;

public final class CreateSceneButtonListener implements View.OnClickListener {
    public final CreateSceneFragment fragment;

    @Override
    public final void onClick(View view) {
        CreateSceneFragment fragment = this.fragment;
        fragment.handleCreateClick();
    }

    public CreateSceneButtonListener(CreateSceneFragment fragment) {
        this.fragment = fragment;
    }
}
