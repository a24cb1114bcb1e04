/*
 * Waits half a second, then shows a cancelable tip dialog with one OK button if the fragment still
 * has a context.
 */
package teldeza

import androidx.appcompat.app.AlertDialog
import com.jalbenix.quicktiles.EditQuickTileFragment
import com.jalbenix.quicktiles.R
import kotlinx.coroutines.delay

/** Shows the actions tip dialog after a short delay */
suspend fun showMessageIfNeededCoroutine(fragment: EditQuickTileFragment) {

    // If the coroutine is cancelled during this delay, no dialog is shown.
    delay(500)

    // The context is null once the fragment is detached, so a late call does nothing.
    fragment.context?.let { context ->

        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .apply {
                setTitle(fragment.getString(R.string.txt_tip))
                setPositiveButton(fragment.getString(R.string.btn_ok), DialogButtonListener(null))
                setMessage(fragment.getString(R.string.txt_actions_tip))
                setIcon(R.drawable.ic_info_outline_white_24dp)
                setCancelable(true)
            }.show()
    }
}
