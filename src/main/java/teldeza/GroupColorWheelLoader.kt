/*
 * Fills a group's colour wheel with one selector per light, each inflated from the fragment's
 * context and wired to the view model's selection listener.
 */
package teldeza

import android.view.LayoutInflater
import app.fenlalia.colorpicker.ColorWheelView
import app.fenlalia.groupDetail.color.GroupColorFragment

class GroupColorWheelLoader(
    val fragment: GroupColorFragment,
    private val group: LightGroup
) {
    suspend fun load() {

        // Skips the work when the view is gone or the fragment is detached.
        if ((fragment.binding as ColorPickerBinding?)?.colorWheel == null || fragment.context == null)
            return

        val inflater = LayoutInflater.from(fragment.context)

        val colorWheelEntries = group.lights.map { light ->
            ColorSelector(inflater, light, fragment.viewModel.selectionListener)
        }

        // The binding is read again here rather than reused from the check above.
        val colorWheel: ColorWheelView? = (fragment.binding as ColorPickerBinding?)?.colorWheel
        colorWheel?.updateSelectors(colorWheelEntries, true)
    }
}
