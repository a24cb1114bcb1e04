/*
 * Puts the intro bridges fragment back to idle by turning off both its searching state and its
 * push-link executing state.
 */
package teldeza

import com.jalbenix.fenlalia.intro.IntroBridgesFragment

class IntroIdleStateJob(private val fragment: IntroBridgesFragment) {
    suspend fun run() {
        fragment.showSearching(false)
        fragment.setPushLinkExecuting(false)
    }
}
