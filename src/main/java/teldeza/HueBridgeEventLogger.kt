/*
 * Turns bridge, intro, lighting, group, scene, notification, tile and review activity into
 * Firebase Analytics events. Each override builds at most one Bundle holding a single value under
 * a fixed key and hands it, with a fixed event name, to logEvent. Events with nothing to report
 * pass null instead of a bundle. The brightness, power, scene, notification-action, tile and
 * scene-retrieval methods make the call inside withContext on the IO dispatcher; the rest call
 * logEvent on the caller's context. No field changes after construction, so the methods can be
 * called in any order.
 */
package teldeza

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.withContext

class HueBridgeEventLogger(
    val dispatchers: CoroutineDispatchers,
    val fireBaseAnalytics: FirebaseAnalytics,
) : BridgeEventLogger {
    /**
     * The event names and parameter keys below are sent to Analytics exactly as written, so
     * changing a value changes what gets recorded, not just the code.
     */
    private val firstBridgeConnectedEvent = "bridge_first_time_connected"

    private val multipleBridgesConnectedEvent = "multiple_bridges_connected"
    /**
     * All five bridge-count events use the key number_of_bridges and are told apart only by their
     * event name.
     */
    private val multipleBridgesCountParam = "number_of_bridges"

    private val finishedIntroEvent = "finished_intro"
    private val introFinishedCountParam = "number_of_bridges"

    private val skippedIntroEvent = "skipped_intro"
    private val skippedIntroCountParam = "number_of_bridges"

    private val bridgesDiscoveredEvent = "bridges_discovered"
    private val discoveredCountParam = "number_of_bridges"

    private val bridgesAddedEvent = "bridges_added"
    private val addedCountParam = "number_of_bridges"


    /**
     * Not sent as it stands: logBrightnessEvent puts the event source in front of it, and
     * logPowerEvent does the same with powerToggleEvent.
     */
    private val brightnessChangeEvent = "brightness_change"
    private val brightnessParam = "brightness"

    private val groupCreatedEvent = "group_created"
    private val groupUpdatedEvent = "group_updated"
    private val groupDeletedEvent = "group_deleted"

    private val powerToggleEvent = "power_toggle"
    private val isOnParam = "isOn"


    private val activatedSceneEvent = "activated_scene"
    private val sceneNameParam = "scene_name"

    private val notificationActionEvent = "notification_action"
    private val notificationActionTypeParam = "action_type"


    private val tilePressedEvent = "tile_pressed"
    private val tileActionTypeParam = "action_type"

    private val notificationSwitchGroupEvent = "notification_switch_group"
    private val groupNameParam = "groupName"

    private val notAllScenesRetrievedEvent = "not_all_scenes_retrieved"
    private val bridgeVersionParam = "bridgeVersion"

    private val reviewRequestShownEvent = "showed_review_request"
    private val successParam = "success"

    /**
     * This event carries no parameters, so null is passed instead of a Bundle.
     */
    override suspend fun logFirstBridgeConnected() {
        fireBaseAnalytics.logEvent(firstBridgeConnectedEvent, null)
    }

    /**
     * The count is stored as an Int, so 3 bridges logs multiple_bridges_connected with
     * number_of_bridges=3.
     */
    override suspend fun logMultipleBridgesConnected(bridgeCount: Int) {
        val bundle = Bundle().apply {
            putInt(multipleBridgesCountParam, bridgeCount)
        }
        fireBaseAnalytics.logEvent(multipleBridgesConnectedEvent, bundle)
    }

    override suspend fun logIntroFinished(bridgeCount: Int) {
        val bundle = Bundle().apply {
            putInt(introFinishedCountParam, bridgeCount)
        }
        fireBaseAnalytics.logEvent(finishedIntroEvent, bundle)
    }

    override suspend fun logSkippedIntro(bridgeCount: Int) {
        val bundle = Bundle().apply {
            putInt(skippedIntroCountParam, bridgeCount)
        }
        fireBaseAnalytics.logEvent(skippedIntroEvent, bundle)
    }

    override suspend fun logBridgesDiscovered(bridgeCount: Int) {
        val bundle = Bundle().apply {
            putInt(discoveredCountParam, bridgeCount)
        }
        fireBaseAnalytics.logEvent(bridgesDiscoveredEvent, bundle)
    }

    override suspend fun logBridgesAdded(bridgeCount: Int) {
        val bundle = Bundle().apply {
            putInt(addedCountParam, bridgeCount)
        }
        fireBaseAnalytics.logEvent(bridgesAddedEvent, bundle)
    }

    /**
     * Expression body: withContext returns what logEvent returns, so the override yields Unit once
     * the call has finished on the IO dispatcher.
     */
    override suspend fun logBrightnessEvent(brightness: Int, event: EventSource) =
        withContext(dispatchers.io) {
            val bundle = Bundle().apply { putInt(brightnessParam, brightness) }
            // The enum constant's name is lowercased and joined with an underscore, so a source
            // named App logs the event app_brightness_change.
            fireBaseAnalytics.logEvent("${event.name.lowercase()}_$brightnessChangeEvent", bundle)
        }

    override suspend fun logGroupCreated() {
        fireBaseAnalytics.logEvent(groupCreatedEvent, null)
    }

    override suspend fun logGroupUpdated() {
        fireBaseAnalytics.logEvent(groupUpdatedEvent, null)
    }

    override suspend fun logGroupDeleted() {
        fireBaseAnalytics.logEvent(groupDeletedEvent, null)
    }

    /**
     * Uses the same naming as brightness, with the state stored as a Boolean, so switching on from
     * a source named App logs app_power_toggle with isOn=true.
     */
    override suspend fun logPowerEvent(isOn: Boolean, event: EventSource) =
        withContext(dispatchers.io) {
            val bundle = Bundle().apply { putBoolean(isOnParam, isOn) }
            fireBaseAnalytics.logEvent("${event.name.lowercase()}_$powerToggleEvent", bundle)
        }

    override suspend fun logSceneActivate(name: String) = withContext(dispatchers.io) {
        val bundle = Bundle().apply { putString(sceneNameParam, name) }
        fireBaseAnalytics.logEvent(activatedSceneEvent, bundle)
    }

    /**
     * Notification and tile actions share the key action_type and differ only by event name.
     */
    override suspend fun logNotificationAction(action: String) = withContext(dispatchers.io) {
        val bundle = Bundle().apply { putString(notificationActionTypeParam, action) }
        fireBaseAnalytics.logEvent(notificationActionEvent, bundle)
    }

    override suspend fun logTileAction(action: String) = withContext(dispatchers.io) {
        val bundle = Bundle().apply { putString(tileActionTypeParam, action) }
        fireBaseAnalytics.logEvent(tilePressedEvent, bundle)
    }

    /**
     * Unlike the other string-parameter methods, this one calls logEvent on the caller's context
     * without switching dispatcher.
     */
    override suspend fun logNotificationSwitchGroup(groupName: String) {
        val bundle = Bundle().apply { putString(groupNameParam, groupName) }
        fireBaseAnalytics.logEvent(notificationSwitchGroupEvent, bundle)
    }

    override suspend fun logNotAllScenesRetrieved(bridgeVersion: String) =
        withContext(dispatchers.io) {
            val bundle = Bundle().apply { putString(bridgeVersionParam, bridgeVersion) }
            fireBaseAnalytics.logEvent(notAllScenesRetrievedEvent, bundle)
        }

    /**
     * success is stored as a Boolean, so the event is logged for both outcomes.
     */
    override suspend fun logReviewRequestShown(success: Boolean) {
        val bundle = Bundle().apply { putBoolean(successParam, success) }
        fireBaseAnalytics.logEvent(reviewRequestShownEvent, bundle)
    }

}
