/*
 * Two preference click listeners hand the sample-data entries of the settings fragment to its view
 * model, one loading sample data and one removing it, and each returns true so the click counts as
 * handled.
 */
package teldeza

import androidx.preference.Preference
import app.fenlalia.advancedSettings.SettingsPreferenceFragment

class LoadSampleDataClickListener(private val fragment: SettingsPreferenceFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.viewModel.loadSampleData()
        return true
    }
}

class RemoveSampleDataClickListener(private val fragment: SettingsPreferenceFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.viewModel.removeSampleData()
        return true
    }
}
