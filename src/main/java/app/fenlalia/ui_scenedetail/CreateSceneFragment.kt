/*
 * Creates or edits a scene: setupBinding gets the fragment-scoped SceneDetailViewModel, loads the
 * scene by id or builds one from light ids, binds the view model to the layout and observes its
 * header, state, lights and colour mode. Every observer is tied to the view lifecycle, so a
 * recreated view registers fresh ones. The colour wheel's selectors share selectionListener, which
 * adds ids to or removes ids from viewModel.selectedLightIds and refreshes the header.
 * viewModelFactory must be set before setupBinding runs, and the image picker is created in
 * onCreate before any view exists.
 */
package app.fenlalia.ui_scenedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import app.fenlalia.FenlaLiaFragmentWithBinding
import app.fenlalia.ui.EnterTextDialogFragment
import app.fenlalia.utils.ObservableImagePicker
import teldeza.BitmapLoadCallback
import teldeza.BrightnessChangeListener
import teldeza.ClickGroup
import teldeza.colorWheelBitmapCoroutine
import teldeza.ColorSelector
import teldeza.CreateSceneBinding
import teldeza.CreateSceneClickListener1
import teldeza.PickImageClickListener as CreateSceneClickListener2
import teldeza.CreateSceneClickListener3
import teldeza.CreateSceneClickListener4
import teldeza.CreateSceneClickListener5
import teldeza.CreateSceneClickListener6
import teldeza.CreateSceneClickListener7
import teldeza.CreateSceneClickListener8
import teldeza.CropCompleteListener
import teldeza.LightFactory
import teldeza.MediaSurface
import teldeza.ScreenUtils
import teldeza.SceneCreateObserver
import teldeza.SceneDetailViewModel
import teldeza.SceneNameSaveHandler
import teldeza.SceneObserver
import teldeza.SceneHeaderObserver as SceneStateObserver
import teldeza.SelectionListener
import teldeza.SeekBarListener
import teldeza.SettingsHolder
import teldeza.StringIds
import teldeza.ToolbarHelper
import teldeza.abLayout
import teldeza.VibrateUtils
import teldeza.ViewTypeClickHandler
import teldeza.createSceneClick
import kotlinx.coroutines.launch

class CreateSceneFragment  : FenlaLiaFragmentWithBinding<ViewDataBinding>() {
    /**
     * Scoped to the fragment through ViewModelProvider(this, ...), so it outlives view recreation;
     * assigned in setupBinding.
     */
    lateinit var viewModel: SceneDetailViewModel

    /**
     * Lateinit, so it must be assigned before setupBinding or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var stateHolder: ScreenUtils
    lateinit var settingsHolder: SettingsHolder
    lateinit var vibrateUtils: VibrateUtils

    lateinit var observableImagePicker: ObservableImagePicker
    var pendingInit: Boolean = false

    /**
     * Handed to every ColorSelector on the wheel, so picks and selection changes from any light
     * arrive here.
     */
    val selectionListener: SelectionListener = object : SelectionListener {
        override fun onLongPress(mediaSurface: MediaSurface, enabled: Boolean) {
            // The surface and the enabled flag are ignored; every long press vibrates with the
            // same argument.
            this@CreateSceneFragment.vibrateUtils.vibrate(10)
        }

        // true adds and false removes, and only ids that really change the selection count. With
        // selected [1, 2], adding [2, 3] adds only 3; removing [2, 5] then removes only 2. If
        // nothing changes, the header is not updated. Errors are logged and not passed back to the
        // wheel.
        override fun onIdsSelected(resourceIds: List<Long>, status: Boolean) {
            if (status) {
                try {
                    // add only the ids that are not selected yet
                    val newResourceIds: MutableList<Long> = ArrayList()
                    for (id in resourceIds) {
                        if (!viewModel.selectedLightIds.contains(id)) {
                            newResourceIds.add(id)
                        }
                    }
                    // Not empty; a call that adds nothing skips updateHeader.
                    if(!newResourceIds.none()) {
                        viewModel.selectedLightIds.addAll(newResourceIds)
                        viewModel.updateHeader()
                    }
                } catch (e: Exception) {
                    viewModel.logger.logError(e);
                }
            }
            else {
                if(status == false) {
                    try {
                        // remove only the ids that are currently selected
                        val deletedIds: MutableList<Long> = ArrayList()
                        for (id in resourceIds) {
                            if (viewModel.selectedLightIds.contains(id)) {
                                deletedIds.add(id)
                            }
                        }
                        if(!deletedIds.none()) {
                            viewModel.selectedLightIds.removeAll(deletedIds)
                            viewModel.updateHeader()
                        }
                    } catch (e: java.lang.Exception) {
                        viewModel.logger.logError(e);
                    }
                }
            }
        }

        // Suspends until the view model has applied the colour type to the given ids.
        override suspend fun onColorSelected(resourceIds: List<Long>, colorType: Int) {
            viewModel.changeColor(colorType, resourceIds)
        }


    } // end selectionlistener

    companion object {

        const val ZERO_CONSTANT = 0

        @JvmStatic
        fun showEnterNameDialog(parent: CreateSceneFragment, name: String? = null, onSaved: (() -> Unit)? = null) {
            // Does nothing while the fragment has no activity. The name may be null, and the
            // dialog is shown under the tag "fragment_enter_text".
            parent.activity?.supportFragmentManager?.let { manager ->
                val title = parent.getString(StringIds.txt_enter_name)
                val fragment = EnterTextDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("name", name)
                fragment.arguments = bundle
                fragment.setOnSave(
                    SceneNameSaveHandler(
                        fragment = parent,
                        onSaved = onSaved
                    )
                )
                fragment.show(manager, "fragment_enter_text")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance and observed by the fragment lifecycle, not the view's,
        // so it exists before setupBinding observes its bitmap.
        observableImagePicker =
            ObservableImagePicker(requireActivity().contentResolver, requireActivity().activityResultRegistry)
        lifecycle.addObserver(observableImagePicker)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        // Not attached to the container (false); the caller adds the returned root itself.
        val binding : CreateSceneBinding = CreateSceneBinding.inflate(
            inflater,
            container,
            false)
        return binding
    }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if inflateBinding ever returns another binding type.
        val castBinding = binding as CreateSceneBinding
        notifyHostVisibility(false)
        notifyParentVisibility(false)

        // Get arguments BEFORE view model usage
        val sceneId = arguments?.getLong("scene_id")
        val lightIds = arguments?.getLongArray("light_ids")

        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(SceneDetailViewModel::class.java)

        // Load either by scene id or from light ids, unless the view model kept across view
        // recreation holds the scene already
        if (viewModel.sceneData.value != null) {
            // the scene being edited and its selection stay
        } else if (sceneId != null && sceneId != 0L) {
            // For example, scene_id 42 loads scene 42; scene_id 0 with light_ids falls through to
            // loadLights.
            viewModel.observeSceneWithLights.execute(SceneObserver.Load(sceneId))
        } else if (lightIds != null) {
            // No ids (a room with no lights) load a scene with no lights: the editor shows its empty state.
            // Runs in the fragment's scope, not the view's, so loading continues across view
            // recreation until the fragment is destroyed.
            lifecycleScope.launch { viewModel.loadLights(lightIds) }
        }

        ToolbarHelper.setup(
            parentFragment = this,
            appBarLayout = castBinding.abLayout,
            toolbar = castBinding.toolbar
        )

        // Lets LiveData expressions in the layout follow the view, so they stop when the view is
        // destroyed.
        castBinding.lifecycleOwner = this.viewLifecycleOwner

        // Exposes the view model to the layout as the variable sceneState.
        castBinding.sceneState = viewModel

        // Observe the header events to change the header
        viewModel.headerEvents.observe(this.viewLifecycleOwner, SceneStateObserver(this))
        viewModel.state.observe(this.viewLifecycleOwner, SceneCreateObserver(this))
        // One selector per chosen light on the wheel; its picks reach the lights through selectionListener.
        viewModel.lights.observe(this.viewLifecycleOwner) { lights -> viewLifecycleOwner.lifecycleScope.launch {
            // Every emission rebuilds all selectors. The coroutine runs in the view's scope, so it
            // is cancelled if the view goes away first.
            castBinding.colorWheel.updateSelectors(lights.map { ColorSelector(layoutInflater, LightFactory().create(it.light, true), selectionListener) }, true) } }
        // The colour and white modes show their wheel; the picture mode (Custom) a wheel of the scene's picture's own colours.
        viewModel.colorState.observe(this.viewLifecycleOwner) { if (it != teldeza.ColorMode.Custom) teldeza.drawColorWheel(castBinding.colorWheel, it)
            else viewModel.picture?.let { picture -> viewLifecycleOwner.lifecycleScope.launch(dispatchers.defaultDispatcher) {
                // Palette generation runs on the default dispatcher, off the main thread. In
                // Custom mode with no picture, the wheel is left as it was.
                colorWheelBitmapCoroutine(Palette.from(picture).generate(), this@CreateSceneFragment) } } }

        // The save-image, edit and close buttons share one handler built from the binding and this
        // fragment.
        ClickGroup(
            listOf(
                castBinding.imageSave,
                castBinding.imageEdit,
                castBinding.closeButton,
            ),
            ViewTypeClickHandler(castBinding, this)
        )

        observableImagePicker.bitmap.observe(this.viewLifecycleOwner, BitmapLoadCallback(this))

        // A new title slides in from the left while the old one slides out to the right.
        castBinding.titleSwitcher.setInAnimation(requireContext(), android.R.anim.slide_in_left)
        castBinding.titleSwitcher.setOutAnimation(requireContext(), android.R.anim.slide_out_right)

        castBinding.toolbar.setNavigationOnClickListener(CreateSceneClickListener3(castBinding, this))
        castBinding.saveButton.setOnClickListener(CreateSceneClickListener1(this))
        castBinding.imageAdd.setOnClickListener(CreateSceneClickListener2(this))
        castBinding.imagePreview.setOnClickListener(CreateSceneClickListener4(this))
        castBinding.imageBack.setOnClickListener(CreateSceneClickListener5(this))
        // Sets the layout's click-listener variable, used by click bindings declared in the
        // layout.
        castBinding.setClickListener(CreateSceneClickListener6(this))
        castBinding.imageDelete.setOnClickListener(CreateSceneClickListener7(castBinding))

        castBinding.cropView.setOnCropImageCompleteListener(CropCompleteListener(this))

        castBinding.emptyAnimation.setOnClickListener(CreateSceneClickListener8(this))
        // The brightness listener is wrapped in SeekBarListener with no second listener.
        castBinding.brightnessSeekBar.setOnSeekBarChangeListener(SeekBarListener(BrightnessChangeListener(this), null))

    }


    /**
     * true shows contentLayout and hides bodyLayout, and false does the reverse. If binding is
     * null, the safe calls make this a no-op.
     */
    fun setMainVisible(isMainVisible: Boolean) {
        val castBinding = binding as CreateSceneBinding?

        if (isMainVisible) {
            castBinding?.bodyLayout?.visibility = View.GONE
            castBinding?.contentLayout?.visibility = View.VISIBLE
        } else {
            castBinding?.bodyLayout?.visibility = View.VISIBLE
            castBinding?.contentLayout?.visibility = View.GONE
        }
    }

    /**
     * Pick an image
     */
    fun pickImage() {
        // Accepts any image MIME type through the picker's launcher.
        observableImagePicker.pickLauncher.launch("image/*")
    }

    /** After the crop the editor shows the colour wheel again. */
    fun setCropFinished(finished: Boolean) = setMainVisible(finished)

    /** Saves the scene as it is now (the save button). */
    fun handleCreateClick() {
        // Launched in the fragment's scope, not the view's, so the save continues if the view is
        // destroyed and is cancelled only with the fragment.
        lifecycleScope.launch { createSceneClick() }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }


} //end of main fragment
