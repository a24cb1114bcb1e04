package teldeza

import android.text.Editable
import com.jalbenix.quicktiles.EditQuickTileFragment

suspend fun EditQuickTileFragment.editQuickTileText(text: Editable?) {
    // The text is set and saved inside the 500 ms debounced block on the given dispatcher.
    pendingActions.debounce(500L, dispatcherProvider.dispatcher) {
        viewModel.setText(text.toString())
        viewModel.save()
    }
}
