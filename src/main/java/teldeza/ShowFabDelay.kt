/*
 * Waits 150 ms, then calls p on the binding's fab if both the binding and the fab are non-null.
 */
package teldeza

import app.fenlalia.ui_scenes.ScenesFragment
import kotlinx.coroutines.delay

suspend fun showFabDelay(fragment: ScenesFragment) {
    delay(150)
    fragment.binding?.fab?.p()
}
