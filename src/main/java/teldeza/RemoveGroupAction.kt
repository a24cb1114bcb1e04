/*
 * Waits one second, then leaves the group detail screen as though back were pressed.
 */
package teldeza

import app.fenlalia.groupDetail.GroupDetailActivity
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
suspend fun GroupDetailActivity.removeGroupAction() {
    delay(1000)
    onBackPressed()
}
