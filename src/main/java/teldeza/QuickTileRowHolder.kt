/*
 * Inflates a quick_tile_item row without attaching it, because RecyclerView attaches rows itself,
 * and looks up its four views once so that each bind reuses them. The !! makes a layout lacking
 * one of the ids fail at creation.
 */
package teldeza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fenlalia.R

/** A row of the quick tiles lists (quick_tile_item): icon, title, description and drag handle. */
class QuickTileRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
    val title: TextView = view.findViewById<TextView>(R.id.title)!!
    val description: TextView = view.findViewById<TextView>(R.id.description)!!
    val dragHandle: ImageView = view.findViewById<ImageView>(R.id.drag_handle)!!

    companion object {
        fun create(parent: ViewGroup) =
            QuickTileRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.quick_tile_item, parent, false))
    }
}
