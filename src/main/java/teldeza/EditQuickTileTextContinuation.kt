package teldeza

import android.text.Editable
import com.jalbenix.quicktiles.EditQuickTileFragment
import kotlinx.coroutines.Dispatchers

suspend fun EditQuickTileFragment.editQuickTileText(text: Editable?) {
    // The text is set and saved inside the 500 ms debounced block on the main thread.
    pendingActions.debounce(500L, Dispatchers.Main) {
        viewModel.setName(text.toString())
        viewModel.save()
    }
}
