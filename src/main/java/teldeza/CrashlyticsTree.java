/*
 * A Timber tree that forwards log calls of priority INFO or higher to Firebase Crashlytics. A call
 * with a throwable records it as an exception, and a call without one adds the message to the
 * Crashlytics log.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

/**
 * 用于与Firebase Crashlytics一起使用的带有timber的自定义树类
 * 主要作用是自定义日志的处理方式, 以应用特定的需求
 */
public final class CrashlyticsTree extends Timber.Tree {
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsTree(FirebaseCrashlytics firebaseCrashlytics) {
        super();
        Intrinsics.checkNotNullParameter(firebaseCrashlytics, "firebaseCrashlytics");
        this.crashlytics = firebaseCrashlytics;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        // When a throwable is present, only the exception is recorded and the message text is not
        // sent.
        if (t != null) {
            this.crashlytics.recordException(t);
        } else {
            this.crashlytics.log(message);
        }
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        // 4 is Android's Log.INFO, so INFO, WARN, ERROR and ASSERT pass, while VERBOSE (2) and
        // DEBUG (3) are dropped.
        return priority >= 4;
    }
}
