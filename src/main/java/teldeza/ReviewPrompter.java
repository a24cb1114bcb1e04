package teldeza;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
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
                int i = PlayCoreDialogWrapperActivity.a;
                // Sets the Play dialog wrapper activity's component state to 1 before the review
                // flow starts.
                Utils.setComponentEnabledSetting(activity.getPackageManager(), new ComponentName(activity.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when it has no application context.
                Context context = applicationContext == null ? activity : applicationContext;
                PlayReviewManager create = new PlayReviewManager(new PlayReviewClient(context));
                Intrinsics.checkNotNullExpressionValue(create, "create(activity)");
                // Request the review flow; without an official Play Store the task fails at once
                PlayReviewClient client = create.client;
                PlayLogger playLogger = PlayReviewClient.logger;
                playLogger.log(4, "requestInAppReview (%s)", new Object[]{client.packageName});
                PlayTask requestReviewFlow;
                if (client.serviceConnection == null) {
                    playLogger.log(6, "Play Store app is either not installed or not the official version", new Object[0]);
                    PlayStoreUnavailableException exception = new PlayStoreUnavailableException();
                    requestReviewFlow = new PlayTask<>();
                    requestReviewFlow.setException(exception);
                } else {
                    TaskSource source = new TaskSource<>();
                    client.serviceConnection.execute(new ReviewFlowRequest(client, source, source));
                    requestReviewFlow = source.task;
                }
                Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "manager.requestReviewFlow()");
                ReviewFlowCallback Flow = new ReviewFlowCallback(this, requestReviewFlow, create, activity);
                // The callback runs on the main executor.
                requestReviewFlow.listeners.add(new CompletionDispatcher<>(ExecutorProvider.MAIN_EXECUTOR, Flow));
                // If the task has already finished, as the failed task does when the Play Store is
                // unavailable, listeners run now, so the callback still fires.
                requestReviewFlow.notifyListenersIfComplete();
            }
        }
    }
}
