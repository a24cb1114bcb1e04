package teldeza

import kotlinx.coroutines.withContext

/** The running app's version name and number, as the home screen's component builds it. */
data class AppVersion(val name: String, val code: Int)

/** Brings the stored app version up to the running one when the home screen starts (HomeActivity). */
class VersionInfo(private val prefs: AppPreferences, private val dispatchers: CoroutineDispatchers, val appVersion: AppVersion) {
    suspend fun upgrade() = withContext(dispatchers.io) {
        if (prefs.getIntOrZero("app_version_code") < appVersion.code) prefs.putInt("app_version_code", appVersion.code)
    }
}
