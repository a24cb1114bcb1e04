/*
 * Starts and stops the notification service and the monitor service through Android intents,
 * keeping one pending stop job and one automation job. A stop is not immediate: it launches a job
 * on the supervisor scope that waits until at least 3 seconds after the last start. It then stops
 * the service under the instance lock and re-applies the automation mode. A start cancels the
 * pending stop job under that same lock and marks the service running. setAutomationMode starts
 * the monitor service only while the notification service is not running and both settings allow
 * it; otherwise it hands off to restartAutomation.
 */
package teldeza

import android.app.Application
import android.content.Intent
import android.os.Build
import app.fenlalia.services.notification.NotificationService
import app.fenlalia.services.notification.automation.MonitorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class ServiceManager(
    internal val context: Application,
    val notificationSettingsManager: SettingsManager,
    internal val logger: Logger3,
    dispatchers: CoroutineDispatchers,
) {

    private var notificationJob: Job? = null
    private var automationJob: Job? = null
    private val scope: CoroutineScope

    init {
        // A supervisor job keeps one failed or cancelled launch from cancelling the scope or the
        // other job.
        val job = SupervisorJob()
        scope = CoroutineScope(job + dispatchers.io)
    }
    val notificationServiceRunning = AtomicBoolean(false)
    /**
     * Time of the last start; it is 0 before any start, so a first stop does not wait.
     */
    private val notificationStartedAt = AtomicLong(0L)
    internal val automationStartedAt = AtomicLong(0L)
    val notificationSettings: NotificationSettings get() = notificationSettingsManager

    fun start() = startNotificationService()
    fun stop() = stopNotificationService()

    /** Stops the notification service once the notification is turned off. */
    fun checkServices() {
        if (!notificationSettingsManager.isNotificationEnabled()) stopNotificationService()
    }

    fun cancelNotificationJob() {
        notificationJob?.let {
            it.cancel()
        }
    }

    fun setAutomationMode(automate: Boolean = notificationSettingsManager.isAutomationEnabled()) {
        logger.info("Starting automation mode: $automate")
        if(notificationSettingsManager.isServiceEnabled() && automate) {
            // While the notification service runs, the monitor service is not started.
            if (!notificationServiceRunning.get()) {
                // cancel any pending automation job
                automationJob?.let {
                    it.cancel()
                }
                automationStartedAt.set(System.currentTimeMillis())
                // now we can start the automation service
                val monitorService = Intent(context, MonitorService::class.java)
                // From Android O, starting a service from the background needs
                // startForegroundService, and the service must then promote itself to the
                // foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(monitorService)
                } else {
                    context.startService(monitorService)
                }
                logger.info("Started MonitorService")
            }
        } else {
            restartAutomation()
        }
    }

    fun startNotificationService() {
        logger.info("StartNotificationService called")
        // Shares the lock with the stop job's final block, so a stop cannot run midway through a
        // start.
        synchronized(this) {
            // we cancel the job if is running
            this.cancelNotificationJob()
            this.notificationStartedAt.set(System.currentTimeMillis())
            val notificationService = Intent(context, NotificationService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(notificationService);
            } else {
                context.startService(notificationService);
            }
            notificationServiceRunning.set(true)
        }
        logger.info("Started NotificationService")
    }

    fun restartAutomation() {
        automationJob?.cancel()
        // Cancels any earlier automation job before launching the replacement, so the earlier one
        // is not left pending.
        automationJob = scope.launch { stopMonitorServiceCoroutine() }
    }

    fun stopNotificationService() {
        logger.info("StopNotificationService called")
        // we cancel the job if is running
        this.cancelNotificationJob()
        // we start a job to stop the service with delay
        notificationJob = scope.launch {
            try {
                val started = notificationStartedAt.get()
                awaitNotificationDelay(started)
                synchronized(this@ServiceManager) {
                    // a start after the wait has cancelled this job, so the service stays up
                    if (!isActive) return@launch
                    val notificationService = Intent(context, NotificationService::class.java)
                    context.stopService(notificationService)
                    // we set this to false
                    notificationServiceRunning.set(false)
                }
                // re-apply the automation mode from the settings
                setAutomationMode()
                logger.info("Stopped NotificationService")
            } catch (e: Exception) {
                logger.error(e, "Exception in stopNotificationService")
            }
        }
    }

    companion object {
        // waits until at least 3 seconds have passed since startedAt
        internal suspend fun ServiceManager.awaitNotificationDelay(
            startedAt: Long
        ) {
            val timeSinceStart = System.currentTimeMillis() - startedAt
            // Example: a start 1200 ms ago gives a delay of 1800; a start more than 3000 ms ago
            // gives a negative value and no wait.
            val delay = 3000L - timeSinceStart
            if (delay > 0) {
                logger.info("Delaying for $delay ms")
                delay(delay)
            }
        }
    }
}
