/*
 * Detail screen for one bridge, selected by the bridgeId navigation argument. Setting up the
 * binding sends that id into BridgeDetailViewModel as a BridgeIdEvent. The binding then observes
 * bridgeDetails and bridgeState with the view lifecycle and connects the toolbar, menu and fab to
 * listener objects that receive this fragment. The options menu is inflated only while the
 * fragment is visible.
 */
package com.jalbenix.fenlalia.bridgedetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.jalbenix.fenlalia.R
import teldeza.AnchorViewProvider
import teldeza.BridgeDependencies
import teldeza.BridgeDetailViewModel
import teldeza.BridgeFragmentArgs
import teldeza.BridgeFragmentBinding
import teldeza.BridgeFragmentListener
import teldeza.BridgeIdEvent
import teldeza.BridgeStateObserver
import teldeza.FabClickListener
import teldeza.MenuClickListener
import teldeza.NavigateUpListener
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupToolbar
import javax.inject.Inject

class BridgeFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), AnchorViewProvider {

    /**
     * Read lazily from the fragment arguments on first access.
     */
    private val args: BridgeFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dependencies: BridgeDependencies

    lateinit var viewModel: BridgeDetailViewModel

    private val meows = Handler(Looper.getMainLooper())

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // Runs before the layout is inflated, so parent and host hide their visibility whenever
        // this view is created.
        notifyParentVisibility(false)
        notifyHostVisibility(false)
        return BridgeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        // Uses the move transition as the enter animation.
        enterTransition = transition

        binding as BridgeFragmentBinding
        val ab = binding.abLayout
        val toolbar = binding.toolbar
        setupToolbar(ab, toolbar)
        // Obtained through ViewModelProvider, so the instance is retained across
        // view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BridgeDetailViewModel::class.java)
        val bridge = args.bridgeId

        // Set again on each view setup, so a recreated view sends the current id once more.
        viewModel.bridgeIdEvent.value = BridgeIdEvent(bridge)

        binding.run {
            // With the view lifecycle as owner, data-bound LiveData stops updating after the view
            // is destroyed.
            lifecycleOwner = this@BridgeFragment.viewLifecycleOwner
            setArgs(this@BridgeFragment.args)
            toolbar.setNavigationOnClickListener(NavigateUpListener(this@BridgeFragment))
            val listener = BridgeFragmentListener(this@BridgeFragment)
            this@BridgeFragment.viewModel.bridgeDetails.observe(viewLifecycleOwner, listener)
            setViewModel(this@BridgeFragment.viewModel)
            // Starts hidden; its later state is left to the listener objects wired up below.
            fab.visibility = View.GONE
            fab.setOnClickListener(FabClickListener(this@BridgeFragment))
            this@BridgeFragment.viewModel.bridgeState.observe(viewLifecycleOwner, BridgeStateObserver(this@BridgeFragment))
            toolbar.setOnMenuItemClickListener(MenuClickListener(this@BridgeFragment))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Skipped while hidden, so no bridge menu items are added.
        if (!isFragmentVisible(this@BridgeFragment)) return
        inflater.inflate(R.menu.bridge_menu, menu)
    }

    /**
     * Reads from the current binding, so it is only valid while the view exists.
     */
    override fun getAnchorView(): View {
        return (requireBinding() as BridgeFragmentBinding).clMain
    }

    /** The connect button of the screen. */
    val fab get() = (requireBinding() as BridgeFragmentBinding).fab

    companion object {
        val defaultMode = 0
    }
}
