/*
 * Handles the end of a review-info request. The callback logs, in the prompter's scope, whether
 * the request succeeded. It then launches the review flow with the result, or logs a warning with
 * the task's exception.
 */
package teldeza

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.launch

class ReviewRequestContinuation(
    private val manager: ReviewPrompter,
    private val reviewInfoTask: Task<ReviewInfo>
) {

    suspend fun invoke() {
        manager.eventLogger.logReviewRequestShown(reviewInfoTask.isSuccessful)
    }

}

/**
 * Completion of the review-flow request: logs whether it succeeded and, when it did, launches
 * the review flow over the activity.
 */
class ReviewFlowCallback(
    private val prompter: ReviewPrompter,
    private val request: Task<ReviewInfo>,
    private val manager: ReviewManager,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // Logs the outcome of request, the task given at construction, not of the task passed in,
        // and the launched logging does not hold back the code below.
        prompter.scope.launch { ReviewRequestContinuation(prompter, request).invoke() }
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        } else {
            // A failed task without an exception gets a placeholder, so the warning still carries
            // one.
            prompter.logger.warn(task.exception ?: Exception("Review flow request failed"), "Review flow unavailable")
        }
    }
}
