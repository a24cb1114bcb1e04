/*
 * Base for the app's start-only services: injects fields, then provides a supervised IO coroutine
 * scope that lives from onCreate to onDestroy.
 */
package app.fenlalia.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection
import teldeza.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class FenlaLiaService : Service() {
    lateinit var scope: CoroutineScope

    // these are Field injected
    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
        // Must follow injection because dispatchers is injected; subclasses must call
        // super.onCreate before touching scope. SupervisorJob keeps one failed child from
        // cancelling the others.
        scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
