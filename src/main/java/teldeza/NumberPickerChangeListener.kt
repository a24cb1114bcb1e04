/*
 * Hands each new number picker value to the settings fragment, which refreshes the sync delay
 * summary.
 */
package teldeza

import androidx.preference.Preference
import app.fenlalia.advancedSettings.SettingsPreferenceFragment
import app.fenlalia.ui.NumberPickerPreferenceCompat

class NumberPickerChangeListener(
    private val fragment: SettingsPreferenceFragment,
    private val preference: NumberPickerPreferenceCompat
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // The cast throws if the new value is null or not an Int.
        fragment.updateSyncDelaySummary(
            this.preference,
            newValue as Int
        )
        return true
    }
}
