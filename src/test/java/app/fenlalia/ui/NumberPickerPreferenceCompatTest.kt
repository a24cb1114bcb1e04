/*
 * Checks the settings screen's sync delay picker and the plural strings through Robolectric. The
 * preferences XML is inflated, and the picker's bounds, unit, dialog layout and stored default are
 * compared. StringResIds is also resolved to the room, zone and group plurals.
 */
package app.fenlalia.ui

import androidx.preference.PreferenceManager
import app.fenlalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import teldeza.StringResIds

@RunWith(RobolectricTestRunner::class)
class NumberPickerPreferenceCompatTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun syncDelayPickerTakesItsBoundsUnitAndDefaultFromTheScreen() {
        // readAgain true writes the XML defaults even if defaults were written before, so the
        // stored value below comes from the screen.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, true)
        val screen = PreferenceManager(context).inflateFromResource(context, R.xml.preferences, null)
        val picker = screen.findPreference<NumberPickerPreferenceCompat>(context.getString(R.string.sync_delay_key))!!

        // The picker must accept 1 to 60.
        assertEquals(listOf(1, 60), listOf(picker.minValue, picker.maxValue))
        assertEquals(context.getString(R.string.seconds), picker.unitString)
        assertEquals(R.layout.preference_dialog_number_picker, picker.dialogLayoutResource)
        // getInt falls back to 0, so reading 10 proves the XML default was stored under the
        // picker's key.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(context).getInt(picker.key, 0))
    }

    @Test
    fun literalPluralIdsNameTheRoomZoneAndGroupPlurals() {
        val res = context.resources
        // A quantity of 1 selects each plural's singular form.
        assertEquals(listOf("Room", "Zone", "Group"),
            listOf(StringResIds.room, StringResIds.zone, StringResIds.group).map { res.getQuantityString(it, 1) })
    }
}
