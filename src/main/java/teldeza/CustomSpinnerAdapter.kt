/*
 * Shows a list of SpinnerItem as spinner rows, using one bind routine for both the closed spinner
 * and its drop-down list. Each row is inflated from spinner_item once, and its three views are
 * cached in a holder kept in the view tag. After that, the title and start icon are filled in, and
 * the end icon is hidden only in the drop-down. setItems replaces the list and notifies the
 * spinner to redraw.
 */
package teldeza

import app.fenlalia.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

class CustomSpinnerAdapter(
	private val context: Context,
	private var items: List<SpinnerItem>
) : BaseAdapter() {

	private class ItemRowHolder(view: View) {
		/**
		 * The non-null assertions make a layout that lacks these ids fail when the holder is
		 * built, not later when a row is bound.
		 */
		val label: TextView = view.findViewById<TextView>(R.id.tv_dropdown)!!
		val startIcon: ImageView = view.findViewById<ImageView>(R.id.iv_start)!!
		val endIcon: ImageView = view.findViewById<ImageView>(R.id.iv_end)!!
	}

	private val inflater: LayoutInflater = LayoutInflater.from(context)

	fun findPositionById(id: Long): Int {
		// Returns -1 when no item has the id; if ids repeat, the first match wins.
		return items.indexOfFirst { it.id == id }
	}

	private fun bindView(isDropDown: Boolean, position: Int, convertView: View?, parent: ViewGroup): View {
		val view: View
		val holder: ItemRowHolder
		if (convertView == null) {
			view = inflater.inflate(R.layout.spinner_item, parent, false)
			holder = ItemRowHolder(view)
			view.tag = holder
		} else {
			view = convertView
			// This only works because recycled views come from this adapter, so each tag is an
			// ItemRowHolder.
			holder = convertView.tag as ItemRowHolder
		}
		val item = items[position]
		holder.label.text = item.title
		// Setting resource 0 clears the image, so a recycled row never keeps the previous item's
		// icon.
		item.icon?.let { holder.startIcon.setImageResource(it) } ?: holder.startIcon.setImageResource(0)
		holder.endIcon.visibility = if (isDropDown) View.GONE else View.VISIBLE
		return view
	}

	/** Shows other items. */
	fun setItems(items: List<SpinnerItem>) {
		this.items = items
		notifyDataSetChanged()
	}

	override fun getCount(): Int = items.size
	override fun getItem(position: Int): Any = items[position]
	override fun getItemId(position: Int): Long = items[position].id
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return bindView(false, position, convertView, parent)
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		return bindView(true, position, convertView, parent)
	}
}
