package app.fenlalia.ui_scenedetail.create

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import teldeza.ChooseGroupsBinding
import teldeza.ChooseGroupsViewModel
import teldeza.CreateGroupSceneClickListener
import teldeza.GroupsObserver
import teldeza.SelectableItemAdapter
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.setFragmentTitle
import javax.inject.Inject

class ChooseGroupsFragment: FenlaLiaFragmentWithBinding<ChooseGroupsBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    var adapter by autoCleared<SelectableItemAdapter>()
    lateinit var viewModel : ChooseGroupsViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChooseGroupsBinding = ChooseGroupsBinding.inflate(
                inflater,
                container,
                false)

    override fun setupBinding(binding: ChooseGroupsBinding, savedInstanceState: Bundle?) {
        binding.run {
            setFragmentTitle(this@ChooseGroupsFragment, getString(R.string.chooseLights), false, false)
            // Scoped to this fragment, so the same view model is returned each time the view is
            // rebuilt, and selections survive that. viewModelFactory must be injected before this
            // runs.
            viewModel = ViewModelProvider(this@ChooseGroupsFragment, viewModelFactory).get(ChooseGroupsViewModel::class.java)
            setHasOptionsMenu(true)

            // Both handlers toggle the same item in the view model. The cast throws
            // ClassCastException if the adapter ever passes something other than a Group.
            val adapter = SelectableItemAdapter(
                    appExecutors,
                    CheckHandler { item -> viewModel.toggleItem(item as Group) },
                    CheckHandler { item -> viewModel.toggleItem(item as Group) }
            )
            sceneList.adapter = adapter
            model = viewModel

            // The local adapter shadows the property, so the qualified this is needed to store it
            // in the auto-cleared slot.
            this@ChooseGroupsFragment.adapter = adapter

            // Tied to viewLifecycleOwner, so observation stops with the view and a rebuilt view
            // does not add a second live observer.
            viewModel.groupsWithLights.observe(viewLifecycleOwner, GroupsObserver(this@ChooseGroupsFragment))

            actionButton.setOnClickListener(CreateGroupSceneClickListener(this@ChooseGroupsFragment, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Safe calls make this a no-op when the binding is already gone.
        binding?.sceneList?.adapter = null
    }
}
