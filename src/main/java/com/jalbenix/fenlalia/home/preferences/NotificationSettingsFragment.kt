/*
 * Hosts the notification preference list in a screen with a toolbar. onCreateView inflates the
 * binding, and onViewCreated sets up the toolbar and places a NotificationPreferencesFragment into
 * the settings container as a child. Visibility is reported to the host and parent only through
 * pause.
 */
package com.jalbenix.fenlalia.home.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenlalia.FenlaLiaFragment
import com.jalbenix.fenlalia.R
import teldeza.NotificationSettingsBinding
import teldeza.Pausable
import teldeza.ToolbarNavigationClickListener
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupToolbar

/**
 * Fragment for notification settings.
 *
 */
class NotificationSettingsFragment : FenlaLiaFragment(), Pausable {

    /**
     * An instance of [NotificationSettingsBinding].
     */
    lateinit var binding: NotificationSettingsBinding

    override fun pause() {
        notifyHostVisibility(false)
        notifyParentVisibility(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = NotificationSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When visible on resume, pause reports false visibility to both host and parent; resume
        // itself does nothing.
        if (isFragmentVisible(this@NotificationSettingsFragment)) this.pause()
    }

    /**
     * Configure the controls/views of the [NotificationSettingsBinding]
     * and add the [NotificationPreferencesFragment].
     *
     * @param savedInstanceState See [Fragment.onCreate],
     * the state of the [Fragment].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Lays the content out as if the status and navigation bars were hidden, without hiding
        // them.
        binding.settingsContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(binding.settingsAppbar, binding.settingsToolbar)

        binding.settingsToolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this))

        val ft = childFragmentManager.beginTransaction()
        // replace runs on every onViewCreated, so each recreated view gets a new preference
        // fragment in place of any earlier one.
        ft.replace(R.id.settings_container, NotificationPreferencesFragment())
        ft.commit()
    }

    override fun resume() {}

}
