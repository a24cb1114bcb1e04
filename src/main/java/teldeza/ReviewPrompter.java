package teldeza;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class ReviewPrompter implements ReviewPrompt {

    public final LocalDataStore connectionManager;

    public final Logger3 logger;
    public final int minActions;
    public final int minDays;
    public final int minLaunchCount;
    public final AppPreferences prefs;
    public final BridgeEventLogger eventLogger;

    public final CoroutineScope scope;

    public ReviewPrompter(LocalDataStore connectionManager, AppPreferences prefs, BridgeEventLogger eventLogger, Logger3 logger, CoroutineDispatchers dispatchers) {
        this.connectionManager = connectionManager;
        this.prefs = prefs;
        this.eventLogger = eventLogger;
        this.logger = logger;
        Job job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatchers.main.plus(job));
        // Thresholds: more than 14 launches, at least 30 days since first launch, and more than 40
        // actions.
        this.minLaunchCount = 14;
        this.minDays = 30;
        this.minActions = 40;
    }

    @Override
    public void showReviewPrompt(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // If setEnabled(true) returns false, no prompt is shown at all.
        if (!this.connectionManager.setEnabled(true)) {
            return;
        }
        // These comparisons are strict, so 15 launches and 41 actions qualify, while exactly 30
        // days already passes.
        if (this.prefs.getLaunchCount() > this.minLaunchCount) {
            if (this.prefs.daysSinceFirstLaunch() < this.minDays) {
                return;
            } else if (this.prefs.getActionCount() > this.minActions) {
                this.logger.info("Going to show review dialog");
                // create() also enables Play Core's dialog wrapper activity, taking the activity's
                // application context when it has one.
                ReviewManager create = ReviewManagerFactory.create(activity);
                Intrinsics.checkNotNullExpressionValue(create, "create(activity)");
                // Request the review flow; without an official Play Store the task fails at once
                Task<ReviewInfo> requestReviewFlow = create.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "manager.requestReviewFlow()");
                // The callback runs on the main thread. If the task has already finished, as the
                // failed task does when the Play Store is unavailable, it still fires.
                requestReviewFlow.addOnCompleteListener(new ReviewFlowCallback(this, requestReviewFlow, create, activity));
            }
        }
    }
}
