/*
 * Passes each change of the tile's name text to the edit fragment. Only afterTextChanged acts, by
 * starting the fragment's editQuickTileText in the fragment's lifecycle scope.
 */
package teldeza

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.jalbenix.quicktiles.EditQuickTileFragment
import kotlinx.coroutines.launch

/** The tile's name as typed: stored once typing pauses. */
class NameWatcher(private val fragment: EditQuickTileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Each edit starts its own coroutine with the possibly null Editable, and the scope
        // cancels it once the fragment is destroyed.
        fragment.lifecycleScope.launch { fragment.editQuickTileText(s) }
    }
}
