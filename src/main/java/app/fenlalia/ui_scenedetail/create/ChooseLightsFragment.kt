/*
 * Lets the user pick individual lights while creating a scene, using SceneDetailBinding as its
 * layout. The view model comes from the injected factory, and its lights LiveData feeds a
 * SelectableItemAdapter on recyclerView. Both adapter callbacks route the item to toggleItem. The
 * action button hands the fragment and binding to CreateLightSceneClickListener. The adapter is
 * detached in onDestroyView while the binding still exists.
 */
package app.fenlalia.ui_scenedetail.create

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import teldeza.ChooseLightsViewModel
import teldeza.CreateLightSceneClickListener
import teldeza.SceneDetailBinding
import teldeza.SelectableItemAdapter
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.setFragmentTitle
import javax.inject.Inject

class ChooseLightsFragment: FenlaLiaFragmentWithBinding<SceneDetailBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    var adapter by autoCleared<SelectableItemAdapter>()
    lateinit var viewModel : ChooseLightsViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SceneDetailBinding = SceneDetailBinding.inflate(
                inflater,
                container,
                false)

    override fun setupBinding(binding: SceneDetailBinding, savedInstanceState: Bundle?) {
        binding.run {
            setFragmentTitle(this@ChooseLightsFragment, getString(R.string.chooseLights), false, false)
            // Scoped to the fragment, so the same ChooseLightsViewModel, and its toggled items, is
            // returned across view recreation.
            viewModel = ViewModelProvider(this@ChooseLightsFragment, viewModelFactory).get(ChooseLightsViewModel::class.java)
            setHasOptionsMenu(true)

            // Both handlers toggle the same item.
            val adapter = SelectableItemAdapter(
                    appExecutors,
                    { item -> viewModel.toggleItem(item) },
                    { item -> viewModel.toggleItem(item) }
            )
            recyclerView.adapter = adapter
            model = viewModel

            // The local val hides the property, so the fragment's adapter is set through the
            // qualified this.
            this@ChooseLightsFragment.adapter = adapter

            // Tied to the view lifecycle: each new lights list goes to the adapter only while the
            // view exists.
            viewModel.lights.observe(viewLifecycleOwner) { adapter.submitList(it) }

            actionButton.setOnClickListener(CreateLightSceneClickListener(this@ChooseLightsFragment, this))
        }
    }

    override fun onDestroyView() {
        // Detached while the binding is still there; super.onDestroyView() clears it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
