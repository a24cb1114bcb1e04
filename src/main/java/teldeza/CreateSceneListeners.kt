package teldeza

import android.net.Uri
import android.view.View
import java.io.File
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.R
import app.fenlalia.ui_scenedetail.CreateSceneFragment
import kotlinx.coroutines.launch

/** The editor's save button; its body is CreateSceneButtonListener. */
typealias CreateSceneClickListener1 = CreateSceneButtonListener

/** The brightness bar's listener: a progress and a stop callback (SeekBarChangeAdapter). */
typealias SeekBarListener = SeekBarChangeAdapter

/** The editor's "add picture" button: opens the image picker. */
class PickImageClickListener(private val fragment: CreateSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.pickImage()
}

/** The picture preview: shows the picture panel. */
class CreateSceneClickListener4(private val fragment: CreateSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.setMainVisible(false)
}

/** Back from the picture panel to the colour wheel. */
class CreateSceneClickListener5(private val fragment: CreateSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.setMainVisible(true)
}

/** The title: asks for a new name, with the current one filled in. */
class CreateSceneClickListener6(private val fragment: CreateSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) = CreateSceneFragment.showEnterNameDialog(fragment, fragment.viewModel.name.value)
}

/** Crops the picture into the app's cache; the result reaches the crop view's CropCompleteListener. */
class CreateSceneClickListener7(private val binding: CreateSceneBinding) : View.OnClickListener {
    override fun onClick(view: View) = binding.cropView.croppedImageAsync(
        customOutputUri = Uri.fromFile(File(view.context.cacheDir, "scene_crop.png")))
}

/** The empty-state animation: switches the scene's lights on or off. */
class CreateSceneClickListener8(private val fragment: CreateSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { SetClickListenersContinuation(fragment).invoke(this) }
    }
}

/** Sends the brightness that the user sets on the bar to the selected lights. */
class BrightnessChangeListener(private val fragment: CreateSceneFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (fromUser) fragment.lifecycleScope.launch { fragment.viewModel.changeBrightness(progress) }
    }
}

/** Buttons of which one is chosen at a time; a click marks it and hands it to the handler. */
class ClickGroup(private val views: List<View>, private val onClick: (View) -> Any?) {
    init {
        views.forEach { view ->
            view.setOnClickListener { clicked ->
                views.forEach { it.isSelected = it === clicked }
                onClick(clicked)
            }
        }
    }
}

/** The name dialog's answer: the scene takes the name, then the caller goes on (e.g. saves). */
class SceneNameSaveHandler(private val fragment: CreateSceneFragment, private val onSaved: (() -> Unit)?) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.setName(name)
        onSaved?.invoke()
    }
}

/** The fragment's follow-ups: 0 saves again (after a name was given), 1 leaves the editor as back does (after the save). */
class FragmentCallback(private val action: Int, private val fragment: CreateSceneFragment) : () -> Unit {
    override fun invoke() {
        if (action == 0) fragment.handleCreateClick() else fragment.activity?.onBackPressed()
    }
}

/** Loads a stored scene's lights into the editor. */
class SceneObserver(private val viewModel: SceneDetailViewModel) {
    class Load(val sceneId: Long)

    fun execute(load: Load) {
        viewModel.viewModelScope.launch { viewModel.loadScene(load.sceneId) }
    }
}

/** Shows the number of selected lights under the editor's title. */
class SceneHeaderObserver(private val fragment: CreateSceneFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        (fragment.binding as CreateSceneBinding).toolbar.subtitle =
            fragment.resources.getQuantityString(R.plurals.scene_selected_lights, value, value)
    }
}
