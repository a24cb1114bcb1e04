package teldeza

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** The app's logger, reporting to Crashlytics once [setup] has planted its log tree. */
class CrashlyticsWrapper(private val crashlytics: FirebaseCrashlytics) : Logger3() {
    fun setup() = Timber.plant(CrashlyticsTree(crashlytics))
}
