/*
 * Keeps the lights-control notification in the foreground. onCreate posts it with id 50, registers
 * the screen receiver and schedules a service check, and onDestroy undoes these steps.
 * onStartCommand either reposts the notification or passes a notification button action to
 * handleAction on the inherited IO scope. handleAction reads and republishes
 * notificationViewModel.selectedNotification, then sends toggle or brightness requests through the
 * view model, or opens NotificationActionsActivity. serviceManager.notificationServiceRunning is
 * set true while the service lives and false on destroy.
 */
package app.fenlalia.services.notification

import android.content.Intent
import app.fenlalia.notification.NotificationActionsActivity
import app.fenlalia.services.FenlaLiaService
import teldeza.BridgeEventLogger
import teldeza.EventSource
import teldeza.Logger3
import teldeza.NotificationActionType
import teldeza.NotificationGroupState
import teldeza.NotificationViewModel
import teldeza.ScreenStateReceiverRegistrar
import teldeza.ServiceManager
import teldeza.ToggleGroup
import teldeza.toLight
import teldeza.SetGroupBrightness
import teldeza.SetLightsBrightnessParams
import teldeza.anyEnabled
import teldeza.applyToSelected
import teldeza.hasSingleDistinctValue
import teldeza.mapRange
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationService : FenlaLiaService() {


    @Inject
    lateinit var notificationViewModel: NotificationViewModel
    @Inject
    lateinit var serviceManager: ServiceManager
    @Inject
    lateinit var logger: Logger3

    @Inject
    lateinit var broadcastStarter: ScreenStateReceiverRegistrar
    @Inject
    lateinit var bridgeEventLogger: BridgeEventLogger


    /**
     * Starting point. Create permanent notification and
     * start listening for broadcasts
     */
    override fun onCreate() {
        // Must run first: the base class injects the fields and builds scope, and both are used
        // below.
        super.onCreate()
        logger.debug("onCreate")
        serviceManager.notificationServiceRunning.set(true)

        // Id 50 is also used in onStartCommand, so reposting replaces this notification instead of
        // adding a second one.
        startForeground(
            50,
            notificationViewModel.notificationController.notification
        )
        scope.launch {
            // The check runs one second later on the IO scope, not inside onCreate.
            delay(1000)
            serviceManager.checkServices()
        }
        broadcastStarter.register()
        notificationViewModel.notificationController.visible.set(false)
    }

    /**
     * Removes the notification and unregisters the screen receiver
     * when the service is destroyed
     */
    override fun onDestroy() {
        // The base class cancels scope here, so pending checkServices and handleAction coroutines
        // stop while the state below is reset.
        super.onDestroy()
        serviceManager.notificationServiceRunning.set(false)
        serviceManager.setAutomationMode(serviceManager.notificationSettings.automationMode())
        notificationViewModel.scope.cancel()
        logger.debug("NotificationService destroyed")
        notificationViewModel.notificationController.visible.set(false)
        stopForeground(true)
        notificationViewModel.notificationController.enable(false)
        // Neither failure escapes onDestroy: the inner catch reports through the registrar's
        // logger, and the outer one also covers reading screenReceiver and context.
        try {
            val receiver = broadcastStarter.screenReceiver
            if (receiver != null) {

                try {
                    broadcastStarter.context.unregisterReceiver(receiver)

                } catch (e: Exception) {
                    broadcastStarter.logger.error(e)
                }

            }
        } catch (e: Exception) {
            logger.warn("Exception during unregistering screenreceiver: ${e.stackTrace}")
        }

    }

    /**
     * Receives new actions while service is started. Without an action
     * the foreground notification is posted again
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.debug("onStartCommand. Connected bridges: %s ", "notificationVisible: ${notificationViewModel.notificationController.visible.get()}")
        serviceManager.notificationServiceRunning.set(true)


        // A null intent or a blank action is treated as a request to repost the notification.
        val action = intent?.getAction()
        if (action.isNullOrBlank()) {
            startForeground(
                50,
                notificationViewModel.notificationController.notification)
        } else {
            logger.info("received action: $action")
            // The action runs on the IO scope, so it may finish after onStartCommand has returned.
            scope.launch {
                handleAction(action)
            }
        }

        scope.launch {
            delay(1000)
            serviceManager.checkServices()
        }

        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * When action button in notification is pressed
     */
    private suspend fun handleAction(rawAction: String) {

        // Trailing digits are stripped to get the action name
        val action = Pattern.compile("\\d*$").matcher(rawAction).replaceAll("")

        // For example "hueSetBrightness12" becomes "hueSetBrightness" and matches the brightness
        // branch. Digits inside the name are kept, and an unknown name matches no branch and does
        // nothing.
        logger.debug("Received action: $action")

        when (action) {

            "HueSwitchGroup_ACTION_LEFT" ->
            {
                    notificationViewModel.selectAdjacentGroup(false)
            }

            "HueSwitchGroup_ACTION_RIGHT" ->
            {
                    notificationViewModel.selectAdjacentGroup(true)

            }
            "HueOpenScenes_Action",
            "HueOpenLights_Action",
            "HueOpenColors_Action" ->
            {
                val notificationState = notificationViewModel.selectedNotification.value
                // If there is no selected notification or group, the whole of handleAction returns
                // and nothing opens.
                val groupState: NotificationGroupState  = notificationState?.group ?: return
                val groupId = groupState.groupId
                // Only the three names above reach this branch, so the else case always means
                // Colors.
                val openType = when(action) {
                    "HueOpenScenes_Action" -> NotificationActionType.Scenes
                    "HueOpenLights_Action" -> NotificationActionType.Lights
                    else -> NotificationActionType.Colors
                }

                val intent =  Intent(this, NotificationActionsActivity::class.java)
                intent.putExtra("action", openType)
                intent.putExtra("group_id", groupId)
                // NEW_TASK is required to start an activity from a service context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                // Closing system dialogs collapses the notification shade so the opened activity
                // is visible.
                this.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                startActivity(intent)
                bridgeEventLogger.logNotificationAction(openType.name)
            }


            "NOTIFICATION_ACTION_POWER_TOGGLE" ->
            {
                val value = notificationViewModel.selectedNotification.value

                if (value != null) {

                    // If any selected light is on, on becomes false and every light is switched
                    // off. Only when none is on are they all switched on.
                    val lights = value!!.mutableLights

                    // New power state for the lights
                    val on = !lights.anyEnabled()

                    // Set to all selected lights
                    lights.forEach {
                        it.setOn(on)
                    }

                    // Publish the updated state
                    notificationViewModel.selectedNotification.value = value

                    // The group request sends the negation of value.isOn with the group's bridge
                    // and group ids, tagged as coming from the notification.
                    notificationViewModel.toggleGroup.get()(ToggleGroup.Request(
                        value!!.group.bridgeId,
                        value!!.group.groupId,
                        !value!!.isOn,
                        EventSource.NOTIFICATION,
                    ))
                }
            }

            "hueSetBrightness" ->
            {
                // The slider position is encoded as digits in the action
                val string = Pattern.compile("[\\D]").matcher(rawAction).replaceAll("")

                // Every non-digit is removed, so "hueSetBrightness12" gives "12". An action with
                // no digits leaves an empty string, which parseInt rejects with
                // NumberFormatException.
                val progress = Integer.parseInt(string)

                // Example: progress 10 gives 149.41…, truncated to 149 before mapRange is applied
                // with bounds 0..254 and 1..254.
                val newBrightness = mapRange((progress * 14.941176470588236).toInt(), 0,254,1,254)

                val value = notificationViewModel.selectedNotification.value

                if (value != null) {
                    // applyToSelected changes the lights in place. Reassigning the same object
                    // then publishes the change.
                    value!!.mutableLights.applyToSelected(newBrightness)
                    notificationViewModel.selectedNotification.value = value
                    // When hasSingleDistinctValue holds, one unthrottled group request is emitted.
                    // Otherwise a single request lists every light, converted with toLight, with
                    // the shared brightness.
                    if(value!!.mutableLights.hasSingleDistinctValue()) {
                        notificationViewModel.setGroupBrightness.get().emit(SetGroupBrightness.Params(
                            value!!.group.bridgeId,
                            value!!.group.groupId,
                            newBrightness,
                            value!!.isAnyOn.let { if (it) null else true },  // true when the lights are off, else null
                            EventSource.NOTIFICATION,
                            throttle = false
                        ))

                    } else {
                        val setLightsBrightnessEvent = notificationViewModel.setLightsBrightness.get()
                        setLightsBrightnessEvent(SetLightsBrightnessParams.Params(
                            value!!.mutableLights.map { it.light.toLight() },
                            newBrightness,
                            EventSource.NOTIFICATION,
                            true
                        ))
                    }
                }


            }


        }
    }


}
