package teldeza

import android.view.View
import com.jalbenix.quicktiles.EditQuickTileFragment
import com.leinardi.android.speeddial.SpeedDialView
import app.fenlalia.R

/** A tap on "no actions yet" opens the speed dial to add one. */
class EmptyTextClickListener(private val fragment: EditQuickTileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<SpeedDialView>(R.id.speed_dial)?.open()
    }
}
