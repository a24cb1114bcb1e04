package teldeza

import android.app.Activity
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.fenlalia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The filter dialog of a list: the filter types of the item source to choose from, and the options
 * of the chosen type (selectable_list_item rows) to toggle. Closing it hands over to dismissFilters.
 */
class FilterManager(
    activity: Activity,
    itemSource: ItemSource,
    private val controls: GroupControls,
    private val inflater: LayoutInflater
) {
    class Factory {
        fun create(activity: Activity, itemSource: ItemSource, controls: GroupControls, inflater: LayoutInflater) =
            FilterManager(activity, itemSource, controls, inflater)
    }

    private val options = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    private val types = RadioGroup(activity).apply {
        orientation = RadioGroup.HORIZONTAL
        itemSource.getAll().forEach { type ->
            addView(RadioButton(activity).apply {
                id = type.value + 1
                setText(typeNames.getValue(type))
                isChecked = type == itemSource.getPrimary()
            })
        }
        setOnCheckedChangeListener { _, id -> controls.setFilterType(FilterType.fromValue(id - 1)) }
    }

    val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.filter)
        .setView(ScrollView(activity).apply {
            addView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(types)
                addView(options)
            })
        })
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { controls.dismissFilters() }
        .create()

    /** Shows the options of the chosen filter type. */
    fun setItems(items: List<AbstractEntity>) {
        options.removeAllViews()
        items.forEach { item ->
            val row = inflater.inflate(R.layout.selectable_list_item, options, false)
            val check = row.findViewById<CheckBox>(R.id.check)!!
            row.findViewById<TextView>(R.id.label)!!.text = item.label
            check.isChecked = item.active
            row.setOnClickListener {
                controls.toggleItemSelection(item)
                check.isChecked = item.active
            }
            options.addView(row)
        }
    }

    fun show() = dialog.show()

    private companion object {
        val typeNames = mapOf(FilterType.Bridges to R.string.bridges, FilterType.Groups to R.string.groups,
            FilterType.Lights to R.string.lights, FilterType.GroupTypes to R.string.groups)
    }
}
