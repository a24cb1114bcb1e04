/*
 * Waits 500 ms, then presses back on the activity if still attached.
 */
package teldeza

import app.fenlalia.editgroup.EditGroupFragment
import kotlinx.coroutines.delay

suspend fun EditGroupFragment.exitAfterDelay() {
    delay(500)
    activity?.onBackPressed()
}
