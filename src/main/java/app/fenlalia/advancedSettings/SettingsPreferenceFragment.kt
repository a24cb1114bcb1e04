/*
 * This builds the preference screen from R.xml.preferences and attaches click listeners for
 * loading and removing sample data and for the privacy policy. It also shows the sync delay value
 * and the app version taken from the view model's build info as summaries. Injection in onAttach
 * makes viewModelFactory ready before onCreatePreferences creates the view model. Number picker
 * preferences open their own dialog fragment, and any other preference falls back to the default
 * dialog handling.
 */
package app.fenlalia.advancedSettings

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.fenlalia.R
import app.fenlalia.ui.NumberPickerPreferenceCompat
import app.fenlalia.ui.NumberPickerPreferenceDialogFragmentCompat
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import teldeza.AdvancedSettingsViewModel
import teldeza.LoadSampleDataClickListener
import teldeza.NumberPickerChangeListener
import teldeza.PrivacyPolicyClickListener
import teldeza.RemoveSampleDataClickListener

class SettingsPreferenceFragment : PreferenceFragmentCompat() {
    lateinit var viewModel: AdvancedSettingsViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This matches the tag androidx.preference uses for its own dialogs, so the duplicate check
     * covers those as well.
     */
    private val dialogFragmentTag = "androidx.preference.PreferenceFragment.DIALOG"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreate, where onCreatePreferences needs viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AdvancedSettingsViewModel::class.java)

        setPreferencesFromResource(R.xml.preferences, rootKey)
        // A key missing from the XML yields null, and that listener is simply not set.
        findPreference<Preference>("load_sample_data")?.onPreferenceClickListener =
            LoadSampleDataClickListener(this)
        findPreference<Preference>("remove_sample_data")?.onPreferenceClickListener =
            RemoveSampleDataClickListener(this)
        findPreference<Preference>("privacy_policy")?.onPreferenceClickListener =
            PrivacyPolicyClickListener(this)
        val delayPreference = findPreference<NumberPickerPreferenceCompat>(getString(R.string.sync_delay_key))
        if (delayPreference != null) {
            // The current value is shown at once instead of waiting for the first change.
            updateSyncDelaySummary(delayPreference, delayPreference.value)
            delayPreference.onPreferenceChangeListener = NumberPickerChangeListener(this, delayPreference)
        }
        findPreference<Preference>("version")?.let { preference ->
            preference.summary =
                getString(
                    R.string.settings_app_version_summary,
                    viewModel.buildInfo.versionName, viewModel.buildInfo.buildNumber
                )
        }
    }

    internal fun updateSyncDelaySummary(preference: NumberPickerPreferenceCompat, value: Int) {
        // Example: a value of 30 gives "30 " followed by the R.string.seconds text.
        preference.summary = "$value ${getString(R.string.seconds)}"
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        val fragmentManager = parentFragmentManager
        // This returns early when a dialog with this tag already exists, so a second tap or a
        // restored dialog does not open another.
        if (fragmentManager.findFragmentByTag(dialogFragmentTag) != null) {
            return
        }

        val fragment = when (preference) {
            is NumberPickerPreferenceCompat ->
                NumberPickerPreferenceDialogFragmentCompat.newInstance(preference.key)
            else -> null
        }
        fragment?.apply {
            // The request code is 0; this lets the dialog reach this fragment through
            // getTargetFragment.
            setTargetFragment(this@SettingsPreferenceFragment, 0)
            show(this@SettingsPreferenceFragment.parentFragmentManager, dialogFragmentTag)
        } ?: super.onDisplayPreferenceDialog(preference)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
