package teldeza

import android.view.View
import com.jalbenix.quicktiles.EditQuickTileFragment

/** A tap beside the form closes the speed dial and leaves the name field. */
class CoordinatorClickListener(private val fragment: EditQuickTileFragment, private val binding: FormLayoutBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.speedDial.close()
        binding.inputLayout.editText?.clearFocus()
    }
}
