/*
 * Checks that HueBridgeEventLogger, given a FirebaseAnalytics instance from the Robolectric
 * application, takes a brightness, a first-connection and a review-request event without throwing;
 * nothing else is asserted.
 */
package teldeza

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HueBridgeEventLoggerTest {
    @Test
    fun eventsGoToFirebaseAnalyticsWithoutAFirebaseApp() = runBlocking {
        val logger: BridgeEventLogger =
            HueBridgeEventLogger(CoroutineDispatchers(), FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))

        logger.logBrightnessEvent(120, EventSource.NOTIFICATION)
        logger.logFirstBridgeConnected()
        logger.logReviewRequestShown(false)
    }
}
