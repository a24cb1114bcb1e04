/*
 * Turns the fragment's push-link executing flag on whenever observe runs.
 */
package teldeza

import com.jalbenix.fenlalia.intro.IntroBridgesFragment

class IntroBridgesObserver(
  private val fragment: IntroBridgesFragment
) {
  suspend fun observe() {
    fragment.setPushLinkExecuting(true)
  }
}
