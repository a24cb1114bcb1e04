/*
 * Builds one AlertDialog in init. Its content is a horizontal row of radio buttons, one per filter
 * type in types.all, above a list backed by a SelectableItemAdapter. Clicks on radio buttons and
 * list items go to GroupControls, and Done calls dismissFilters. The list starts empty until
 * setItems fills it, and show displays that same dialog each time.
 */
package teldeza

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fenlalia.R

/**
 * The filter dialog of a list: the filter types it offers, and the options of the chosen type to
 * tick. Done hands the choice to the list (dismissFilters).
 */
class FilterManager(activity: Activity, types: ItemSource, controls: GroupControls, inflater: LayoutInflater, appExecutors: AppExecutors) {
    /**
     * Both item callbacks route to toggleItemSelection, so either kind of item action has the same
     * effect.
     */
    private val adapter = SelectableItemAdapter(appExecutors, { controls.toggleItemSelection(it) }, { controls.toggleItemSelection(it) })

    val dialog: AlertDialog

    init {
        val content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val typeGroup = RadioGroup(inflater.context).apply { orientation = RadioGroup.HORIZONTAL }
        types.all.forEach { type ->
            typeGroup.addView(RadioButton(inflater.context).apply {
                text = type.name
                // The id is the type's value plus one: value 0 gives id 1, value 2 gives id 3.
                id = type.value + 1
                // Only a type equal to types.primary starts checked; if none equals it, no button
                // is checked.
                isChecked = type == types.primary
                setOnClickListener { controls.setFilterType(type) }
            })
        }
        content.addView(typeGroup)
        content.addView(RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FilterManager.adapter
        })
        // The dialog is only created here; nothing appears until show is called.
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.filter)
            .setView(content)
            .setPositiveButton(R.string.done) { _, _ -> controls.dismissFilters() }
            .create()
    }

    fun show() = dialog.show()

    fun setItems(items: List<AbstractEntity>) = adapter.submitList(items)

    /** Builds the dialog of a list screen. */
    class Factory(private val appExecutors: AppExecutors) {
        // Each call builds a new dialog, and all of them share this factory's executors.
        fun create(activity: Activity, types: ItemSource, controls: GroupControls, inflater: LayoutInflater) =
            FilterManager(activity, types, controls, inflater, appExecutors)
    }
}
