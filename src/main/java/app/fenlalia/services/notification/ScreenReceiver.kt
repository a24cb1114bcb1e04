/*
 * Turns system screen on and off broadcasts into the boolean connectionTriggers.screenOnFlow,
 * which other code can observe.
 */
package app.fenlalia.services.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import teldeza.ConnectionTriggers
import teldeza.LocalDataStore
import teldeza.Logger3
import javax.inject.Inject

class ScreenReceiver : BroadcastReceiver() {

    @Inject
    lateinit var logger: Logger3
    @Inject
    lateinit var connectionTriggers: ConnectionTriggers
    @Inject
    lateinit var screenStateStore: LocalDataStore

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens on every broadcast, before the fields are used. Actions other than
        // screen on and screen off leave the flow unchanged.
        AndroidInjection.inject(this, context)
        logger.debug("onReceive: " + intent.action)

        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            connectionTriggers.screenOnFlow.value = false
        } else  if (intent.action == Intent.ACTION_SCREEN_ON) {
            connectionTriggers.screenOnFlow.value = true
        }
    }
}
