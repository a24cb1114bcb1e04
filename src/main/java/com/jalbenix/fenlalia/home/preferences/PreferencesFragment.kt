/*
 * Shows the top-level settings list. setupBinding inflates SettingsBinding and builds a
 * PreferenceAdapter whose click listener holds this fragment. It then fills the adapter with a
 * fixed list of SettingsItem entries and submits it. The adapter lives in an autoCleared property,
 * and onDestroyView detaches it from the list before the view goes away. pause reports true
 * visibility to host and parent, while resume does nothing.
 */
package com.jalbenix.fenlalia.home.preferences

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.jalbenix.fenlalia.R
import dev.chrisbanes.insetter.Insetter
import teldeza.AdapterHost
import teldeza.AppExecutors
import teldeza.Pausable
import teldeza.PreferenceAdapter
import teldeza.PreferenceItemClickListener
import teldeza.PreferencesInsetsListener.INSTANCE as PreferencesInsetsListener
import teldeza.SettingsBinding
import teldeza.SettingsItem
import teldeza.autoCleared
import teldeza.isVisibleInHost
import teldeza.setupToolbar
import javax.inject.Inject

/**
 * Fragment to provide a list with different configuration pages.
 */
class PreferencesFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), Pausable, AdapterHost {

    /**
     * The [AppExecutors] passed to the [PreferenceAdapter].
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * An instance of [PreferenceAdapter].
     */
    var adapter: PreferenceAdapter by autoCleared()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
            SettingsBinding.inflate(inflater, container, false)

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The base class passes a ViewDataBinding; the cast holds because inflateBinding returns a
        // SettingsBinding.
        binding as SettingsBinding

        // When visible in its host, pause reports true visibility to both host and parent.
        if (isVisibleInHost()) this.pause()

        val preferenceAdapter = PreferenceAdapter(appExecutors, PreferenceItemClickListener(this))

        binding.preferenceList.adapter = preferenceAdapter

        adapter = preferenceAdapter

        binding.preferencesRoot.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Insets are handled by the shared PreferencesInsetsListener, attached through
            // Insetter.
            Insetter.builder().setOnApplyInsetsListener(PreferencesInsetsListener).applyToView(this)
        }

        setupToolbar(binding.preferencesAppbar, binding.preferencesToolbar)

        // Each entry gets a fixed number from 0 to 5 as its first argument, and the numbers are
        // not shifted when one entry is left out, so below API 24 the list holds five entries
        // numbered 0, 1, 3, 4 and 5.
        val items = ArrayList<SettingsItem>()

        items.add(SettingsItem(0, R.drawable.devicesbridgesv2,
                getString(R.string.bridges),
                getString(R.string.bridges_overview)))

        items.add(SettingsItem(1, R.drawable.ic_notifications_black_24dp,
                getString(R.string.title_activity_notification_settings),
                getString(R.string.configure_notification)))
        // Quick settings tiles exist from API 24, so that entry is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.add(SettingsItem(2, R.drawable.ic_settings_accent_24dp, getString(R.string.quick_tiles_setting_title), getString(R.string.quick_tiles_setting_description)))
        }

        items.add(SettingsItem(3, R.drawable.ic_lock_open_white_24dp,
                getString(R.string.products), getString(R.string.products_overview)))

        items.add(SettingsItem(4, R.drawable.ic_build_white_24dp,
                getString(R.string.advanced),
                getString(R.string.advanced_overview)))

        items.add(SettingsItem(5, R.drawable.ic_baseline_translate_24,
                getString(R.string.translate), getString(R.string.translate_description)))

        // The whole list is submitted at once each time the binding is set up.
        adapter.submitList(items)
    }

    override fun pause() {
        notifyHostVisibility(true)
        notifyParentVisibility(true)
    }

    override fun onDestroyView() {
        (binding as SettingsBinding?)?.preferenceList?.adapter = null
        super.onDestroyView()
    }

    override fun getAnchorView(): View? {
        // Returns the preferences root as the anchor, or null when no binding exists.
        return (binding as SettingsBinding?)?.preferencesRoot
    }

    override fun resume() {}

}
