/*
 * Marks the intro finished on the view model, then opens home.
 */
package teldeza

import com.jalbenix.fenlalia.intro.IntroActivity

suspend fun IntroActivity.onIntroFinished() {
    viewModel.onFinished(true)
    openHome()
}
