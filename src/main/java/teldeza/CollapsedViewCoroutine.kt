/*
 * Fills the collapsed notification's RemoteViews from a NotificationModel: power icon, eighteen
 * brightness bars, click intents for power, group navigation and per-bar brightness, action icons,
 * the room label, and colors taken from preferences. The on/off state is written to powerState and
 * powerButtonId on the hueNotificationFactory argument, while the bar job reads powerState back
 * from the receiver. Every view update goes through collapsedView, which must be non-null before
 * the call.
 */
package teldeza

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.fenlalia.R
import app.fenlalia.services.notification.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlin.math.round

/**
 * The brightness bars are filled in an async on defaultAsync that starts at the await at the end,
 * once the other actions are on the view, so the two never add to the view at once; this returns
 * only once every bar is set.
 */
suspend fun HueNotificationFactory.createCollapsedView(
    defaultAsync: CoroutineScope,
    hueNotificationFactory: HueNotificationFactory,
    data: NotificationModel
) {
    val powerOn = data.isOn
    val powerDrawable: Int
    // These state strings are the ones the bar loop compares against to decide whether any bar may
    // be filled.
    if(powerOn) {
        hueNotificationFactory.powerState = "power_state_on"
        hueNotificationFactory.powerButtonId = R.drawable.ic_lightbulb_filled_black_24dp
    } else {
        hueNotificationFactory.powerState = "power_state_off"
        hueNotificationFactory.powerButtonId = R.drawable.ic_lightbulb_outline_black_24dp
    }
    if (powerOn) powerDrawable = R.drawable.ic_lightbulb_filled_black_24dp else powerDrawable = R.drawable.ic_lightbulb_outline_black_24dp
    hueNotificationFactory.collapsedView!!.setImageViewResource(R.id.btnPower, powerDrawable)

    // Update brightness bar async
    val brightness = defaultAsync.async(start = CoroutineStart.LAZY) {
        // detected is the fraction of the eighteen bars to fill, from 0.0 to 1.0; bars that stay
        // unfilled are drawn gray.
        var red = Color.GRAY
        var detected = 0.03
        if (data.isOn) {
            red = data.colorValue
            var brightness = data.brightness.toDouble()
            // Brightness is on a 0–254 scale, so 127 / 2.54 = 50, and then / 100 = 0.5.
            brightness /= 2.54  // brightness in percentage

            // cap at a minimum value
            brightness /= 100
            // Very dim but nonzero values are raised so at least one bar lights: brightness 5
            // gives 0.0197, which becomes 0.03, and round(0.03 × 18) = round(0.54) = 1 bar. Zero
            // stays 0.0, so no bar is filled.
            if (brightness < 0.03 && brightness != 0.0) {
                brightness = 0.03
            }
            detected = brightness
        } else {
            // light turned off, no bar is filled
            detected = 0.0
        }

        val brightnessBars = intArrayOf(R.id.ivBrightnessBarBackgroundOn0,
                R.id.ivBrightnessBarBackgroundOn1,
                R.id.ivBrightnessBarBackgroundOn2,
                R.id.ivBrightnessBarBackgroundOn3,
                R.id.ivBrightnessBarBackgroundOn4,
                R.id.ivBrightnessBarBackgroundOn5,
                R.id.ivBrightnessBarBackgroundOn6,
                R.id.ivBrightnessBarBackgroundOn7,
                R.id.ivBrightnessBarBackgroundOn8,
                R.id.ivBrightnessBarBackgroundOn9,
                R.id.ivBrightnessBarBackgroundOn10,
                R.id.ivBrightnessBarBackgroundOn11,
                R.id.ivBrightnessBarBackgroundOn12,
                R.id.ivBrightnessBarBackgroundOn13,
                R.id.ivBrightnessBarBackgroundOn14,
                R.id.ivBrightnessBarBackgroundOn15,
                R.id.ivBrightnessBarBackgroundOn16,
                R.id.ivBrightnessBarBackgroundOn17)

        for (i in brightnessBars.indices.reversed()) {
            // This is the count of bars filled from index 0 upward: 0.5 × 18 = 9 colors bars 0–8,
            // and 254 gives 1.0 × 18 = 18, all bars.
            val idTillToShow = round(detected * brightnessBars.size).toInt()

            var toShow = i < idTillToShow
            // dont fill bars in off state or not working
            toShow = toShow && this@createCollapsedView.powerState != "power_state_off" &&
                    this@createCollapsedView.powerState != "power_state_no_connection"
            // The "setColorFilter" call invokes ImageView.setColorFilter(int) on the remote view.
            this@createCollapsedView.collapsedView!!.setInt(brightnessBars[i], "setColorFilter",
                    if (toShow) red else Color.GRAY)

            // clicking a bar sets the brightness of that bar
            val onIntentBrightness = Intent(this@createCollapsedView.app, NotificationService::class.java)
            // Every bar uses request code 50, so each needs its own action, hueSetBrightness0
            // through hueSetBrightness17, to stay a separate PendingIntent. Intents that match on
            // action and component are one PendingIntent, and FLAG_UPDATE_CURRENT then only
            // replaces its extras.
            onIntentBrightness.action = "hueSetBrightness" + i
            val powerToggleBright = PendingIntent.getService(this@createCollapsedView.app, 50, onIntentBrightness, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            this@createCollapsedView.collapsedView!!.setOnClickPendingIntent(brightnessBars[i], powerToggleBright)
        }
    }

    val contextCollapsed = hueNotificationFactory.app

    // The power, left and right intents reuse request code 50 too, and differ only by action.
    val powerToggleOn = Intent(contextCollapsed, NotificationService::class.java)
    powerToggleOn.action = "NOTIFICATION_ACTION_POWER_TOGGLE"
    val powerToggleIntent = PendingIntent.getService(contextCollapsed, 50, powerToggleOn, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val onIntentLeft = Intent(contextCollapsed, NotificationService::class.java)
    onIntentLeft.action = "HueSwitchGroup_ACTION_LEFT"
    val groupService = PendingIntent.getService(contextCollapsed, 50, onIntentLeft, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val onIntentRight = Intent(contextCollapsed, NotificationService::class.java)
    onIntentRight.action = "HueSwitchGroup_ACTION_RIGHT"
    val groupServiceRight = PendingIntent.getService(contextCollapsed, 50, onIntentRight, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


    this.addAction(R.string.enableColorsActionInNotification, "HueOpenColors_Action", R.id.ivOpenColors)
    this.addAction(R.string.enableScenesActionInNotification, "HueOpenScenes_Action", R.id.ivOpenScenes)
    this.addAction(R.string.enableLightsActionInNotification, "HueOpenLights_Action", R.id.ivOpenLights)

    this.collapsedView!!.setOnClickPendingIntent(R.id.btnPower, powerToggleIntent)
    this.collapsedView!!.setOnClickPendingIntent(R.id.ivNavLeft, groupService)
    this.collapsedView!!.setOnClickPendingIntent(R.id.ivNavRight, groupServiceRight)

    // the room name is a combination of the name for the light + the icon of the room
    val roomName = data.light.name ?: ""
    val roomIcon = data.roomIcon
    // prefs must be non-null here; the room text is shown when the preference has never been
    // stored.
    val showRoomName = prefs!!.getBoolean(app.getString(R.string.enableRoomTextInNotification), true)

    this.collapsedView!!.setImageViewResource(R.id.ivNavRoom, roomIcon)

    // set icons of actions
    collapsedView!!.setImageViewResource(R.id.ivOpenScenes, R.drawable.ic_palette_white_24dp)
    collapsedView!!.setImageViewResource(R.id.ivOpenColors, R.drawable.ic_colorize_white_24dp)
    collapsedView!!.setImageViewResource(R.id.ivOpenLights, R.drawable.ic_list_white_24dp)

    if (showRoomName) {
        this.collapsedView!!.setViewVisibility(R.id.tvRoom, View.VISIBLE)
        this.collapsedView!!.setTextViewText(R.id.tvRoom, roomName)
    } else {
        this.collapsedView!!.setViewVisibility(R.id.tvRoom, View.GONE)
    }

    val groupCount = data.groupCount
    logger.debug("Setting navigation with $groupCount groups enabled")
    // navigation group arrows
    this.collapsedView!!.setImageViewResource(R.id.ivNavLeft, R.drawable.ic_chevron_left_black_24dp)
    this.collapsedView!!.setImageViewResource(R.id.ivNavRight, R.drawable.ic_chevron_right_black_24dp)
    // The arrows appear only with more than one group, since with zero or one there is nothing to
    // switch to.
    this.collapsedView!!.setViewVisibility(R.id.ivNavLeft, if(groupCount > 1) { View.VISIBLE } else { View.GONE })
    this.collapsedView!!.setViewVisibility(R.id.ivNavRight, if(groupCount > 1) { View.VISIBLE } else { View.GONE })

    // Style

    val backgroundColor = preferences.getInt(
        app.getString(R.string.notificationBackgroundColor),
        ContextCompat.getColor(app, R.color.reply_blue_700))

    // A missing preference falls back to the reply_blue_700 background and the reply_orange_200
    // icon color.
    val iconColor = preferences.getInt(
        app.getString(R.string.notificationIconColor),
        ContextCompat.getColor(app, R.color.reply_orange_200))

    // All these icons get the same iconColor tint; the brightness bars are not in this list
    // because the bar job colors them.
    val elemsToColor = intArrayOf(R.id.ivNavRight, R.id.ivNavLeft, R.id.ivNavRoom, R.id.ivOpenScenes, R.id.ivOpenColors, R.id.ivOpenLights, R.id.btnPower)
    for (id in elemsToColor) {
        collapsedView!!.setInt(id, "setColorFilter", iconColor)
    }

    collapsedView!!.setInt(R.id.rootLinearLayoutNotification, "setBackgroundColor", backgroundColor)
    collapsedView!!.setTextColor(R.id.tvRoom, iconColor)

    logger.debug("Building default view with Color: " + data.colorValue + " and state on: " + data.isOn + " for room: " + data.light.name + " ")
    // await suspends until the bar job completes, and rethrows any exception thrown inside it.
    brightness.await()
}
