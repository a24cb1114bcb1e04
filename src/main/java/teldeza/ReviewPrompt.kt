package teldeza

import android.app.Activity

/** Shows the in-app review prompt when the app's thresholds are met (ReviewPrompter). */
interface ReviewPrompt {
    fun showReviewPrompt(activity: Activity)
}
