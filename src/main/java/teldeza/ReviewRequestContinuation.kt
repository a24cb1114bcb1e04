package teldeza

import com.google.android.play.core.review.ReviewInfo

class ReviewRequestContinuation(
    private val manager: PlayStoreReviewManager,
    private val reviewInfoTask: Fb0<ReviewInfo>
) {

    suspend fun invoke() {
        // This only records the task's result through the manager's event logger.
        manager.eventLogger.logReviewResult(reviewInfoTask.e())
    }

}
