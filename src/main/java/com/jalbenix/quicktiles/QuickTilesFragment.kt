/*
 * Shows the list of quick tiles. It binds a list adapter to the view model's tiles LiveData, lays
 * the coordinator out edge to edge with an insets listener, and makes the toolbar's navigation
 * button a settings listener. As a Pausable, pause reapplies the title and visibility state, and
 * resume does nothing. The title is also reapplied in onResume, but only while the fragment is
 * visible.
 */
package com.jalbenix.quicktiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt
import dev.chrisbanes.insetter.Insetter
import teldeza.PreferencesInsetsListener
import teldeza.Pausable
import teldeza.QuickTilesAdapter
import teldeza.QuickTilesBinding
import teldeza.QuickTilesItemListener
import teldeza.QuickTilesViewModel
import teldeza.SettingsClickListener
import teldeza.TilesObserver
import teldeza.setupToolbar
import javax.inject.Inject

class QuickTilesFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), Pausable {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var appExecutors: AppExecutors

    lateinit var viewModel: QuickTilesViewModel
    internal var adapter: QuickTilesAdapter by autoCleared<QuickTilesAdapter>()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewDataBinding {
        return QuickTilesBinding.inflate(inflater, group, false)
    }

    override fun setupBinding(binding: ViewDataBinding, bundle: Bundle?) {
        val f = binding as QuickTilesBinding

        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(QuickTilesViewModel::class.java)

        // The parent is told it is hidden here, and showTitle sends the same false again each time
        // it runs.
        notifyParentVisibility(false)

        adapter = QuickTilesAdapter(appExecutors, QuickTilesItemListener(this)).also {
            f.recyclerView.adapter = it
        }
        viewModel.tiles.observe(viewLifecycleOwner, TilesObserver(this))

        f.coordinator
                .apply {
                    // These flags let the layout extend under the status and navigation bars.
                    // Insetter then routes inset handling to PreferencesInsetsListener for this
                    // view.
                    systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    Insetter.builder()
                            .setOnApplyInsetsListener(PreferencesInsetsListener.INSTANCE)
                            .applyToView(this)
                }
        setupToolbar(f.quickTilesAppbar, f.quickTilesToolbar)

        f.quickTilesToolbar.apply {
            setNavigationOnClickListener(SettingsClickListener(this@QuickTilesFragment))
        }
    }

    /**
     * Sets the screen title, then marks the host visible and the parent hidden, in that order.
     */
    fun showTitle() {
        FragmentExtensionsKt.setFragmentTitle(this, getString(R.string.quick_tiles_setting_title), false, true)
        notifyHostVisibility(true)
        notifyParentVisibility(false)
    }

    override fun pause() {
        showTitle()
    }

    override fun resume() {
    }

    override fun onResume() {
        super.onResume()
        // The visibility check keeps a fragment that has resumed but is hidden from overwriting
        // the current title.
        if (FragmentExtensionsKt.isFragmentVisible(this)) {
            showTitle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (bindingIfAvailable as QuickTilesBinding?)?.recyclerView?.adapter = null
    }
}
