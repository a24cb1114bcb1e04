/*
 * Lets the user pick groups, each shown with its lights, while creating a scene. setupBinding gets
 * ChooseGroupsViewModel from the injected factory and connects a SelectableItemAdapter to
 * sceneList. Both adapter callbacks send the item to the view model's toggleItem. Every
 * groupsWithLights value is pushed into the adapter. The action button passes the fragment and its
 * binding to CreateSceneClickListener2, and onDestroyView removes the adapter before the base
 * class drops the binding.
 */
package app.fenlalia.ui_scenedetail.create

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import teldeza.ChooseGroupsFragmentBinding
import teldeza.ChooseGroupsViewModel
import teldeza.CreateSceneClickListener2
import teldeza.SelectableItemAdapter
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.setFragmentTitle
import javax.inject.Inject

class ChooseGroupsFragment: FenlaLiaFragmentWithBinding<ChooseGroupsFragmentBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    var adapter by autoCleared<SelectableItemAdapter>()
    lateinit var viewModel : ChooseGroupsViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChooseGroupsFragmentBinding = ChooseGroupsFragmentBinding.inflate(
                inflater,
                container,
                false)

    override fun setupBinding(binding: ChooseGroupsFragmentBinding, savedInstanceState: Bundle?) {
        binding.run {
            setFragmentTitle(this@ChooseGroupsFragment, getString(R.string.chooseLights), false, false)
            // A provider scoped to this fragment returns the same view model instance when the
            // view is rebuilt, so the selection survives view recreation and configuration
            // changes.
            viewModel = ViewModelProvider(this@ChooseGroupsFragment, viewModelFactory).get(ChooseGroupsViewModel::class.java)
            setHasOptionsMenu(true)

            // Both handlers toggle the same item in the view model.
            val adapter = SelectableItemAdapter(
                    appExecutors,
                    { item -> viewModel.toggleItem(item) },
                    { item -> viewModel.toggleItem(item) }
            )
            sceneList.adapter = adapter
            model = viewModel

            // The local adapter hides the property of the same name, so the qualified receiver is
            // needed to store it on the fragment.
            this@ChooseGroupsFragment.adapter = adapter

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a later list is never pushed into a detached adapter.
            viewModel.groupsWithLights.observe(viewLifecycleOwner) { adapter.submitList(it) }

            actionButton.setOnClickListener(CreateSceneClickListener2(this@ChooseGroupsFragment, this))
        }
    }

    override fun onDestroyView() {
        // Detached while the binding is still there; super.onDestroyView() clears it.
        binding.sceneList.adapter = null
        super.onDestroyView()
    }
}
