/*
 * This screen hosts the preference list. When its view is set up, it wires the app bar and
 * toolbar, places a SettingsPreferenceFragment in settings_container through the child fragment
 * manager, and makes the toolbar's navigation icon act as back. On resume, and only while visible,
 * it asks a BottomNavigationHost activity to hide its navigation.
 */
package app.fenlalia.advancedSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fenlalia.FenlaLiaFragmentWithBinding
import app.fenlalia.R
import teldeza.AdvancedSettingsFragmentBinding
import teldeza.BackClickListener
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupToolbar

internal class AdvancedSettingsFragment : FenlaLiaFragmentWithBinding<AdvancedSettingsFragmentBinding>() {
    override fun setupBinding(binding: AdvancedSettingsFragmentBinding, savedInstanceState: Bundle?) {
        val appBar = binding.settingsAppbar
        val toolbar = binding.settingsToolbar
        setupToolbar(appBar, toolbar)

        // This runs on every view creation and replaces whatever the container holds, including a
        // fragment restored by the child manager.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.settings_container,
            SettingsPreferenceFragment()
        )
        transaction.commit()

        toolbar.setNavigationOnClickListener(BackClickListener(this))
    }

    companion object {
        private const val DEFAULT_COUNT = 0
    }

    override fun onResume() {
        super.onResume()
        if (isFragmentVisible(this@AdvancedSettingsFragment)) {
            notifyParentVisibility(false)
        }
    }

    /**
     * Passing false does not attach the view, because the fragment framework adds the returned
     * root to the container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AdvancedSettingsFragmentBinding.inflate(
        inflater,
        container,
        false
    )
}
