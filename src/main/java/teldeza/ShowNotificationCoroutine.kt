/*
 * Posts the ongoing service notification through a hand-written suspend state machine. Step 0
 * inflates notification_layout into factory.collapsedView and runs NotificationContentCoroutine on
 * the io dispatcher through withContext, passing itself as the continuation; step 1 is the resume
 * after that work. Then, if factory.powerState is set, the state is saved to preferences and a
 * notification built around collapsedView is posted with id 50. The result is the posted
 * notification, or null when the state is missing or posting fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package teldeza

import app.fenlalia.R
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Reference to withContext, so that the state machine below can pass its own continuation.
private val withContextFunction: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit =
    ::withContext

class ShowNotificationCoroutine(
    private val factory: HueNotificationFactory,
    private val data: NotificationModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Only 0 (not yet started) and 1 (waiting for the content work) are valid states.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val source = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                factory.logger.log("showNotification called.")
                val remoteViews = RemoteViews(
                    factory.context.getPackageName(),
                    R.layout.notification_layout
                )
                factory.collapsedView = remoteViews
                // Set before the call, so that a later resume enters the branch for 1.
                label = 1
                // A return of COROUTINE_SUSPENDED suspends here. Otherwise withContext finished at
                // once, and execution falls through to the code after the when.
                if ((withContextFunction as Function3<CoroutineContext, Any?, Continuation<Any?>, Any?>)(
                        factory.dispatchers.io,
                        NotificationContentCoroutine(factory, data, null),
                        this
                    ) === source
                ) return source
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val powerState = factory.powerState

        if (powerState != null) {
            val env = factory.environment
            val collapsedView = factory.collapsedView
            // Throws if collapsedView is null by the time the content work has finished.
            if (collapsedView == null) {
                throw UninitializedPropertyAccessException("lateinit property collapsedView has not been initialized")
            }
            val icon = factory.icon

            val editor = env.preferences.edit()
            editor.putString(
                env.resources.getString(R.string.notification_power_state),
                powerState
            ).apply()
            // From API 26 a notification needs a channel, so the channel is registered before the
            // builder uses its id; older versions get an empty channel id.
            val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= 26) {
                env.channelRegistration.createNotificationChannel()
                NotificationCompat.Builder(
                    env.application,
                    "teldeza_notification_channel"
                )
            } else
                NotificationCompat.Builder(env.application, "")

            builder.setSmallIcon(icon)
            builder.setContent(collapsedView)

            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // Because the id is fixed, each repost replaces the old notification, and
            // setOnlyAlertOnce keeps those updates from alerting again.
            builder.setOnlyAlertOnce(true)

            builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setOngoing(true)

            val notification = builder.build()
            try {
                factory.notificationManager.notify(50, notification)
                factory.logger.log("Notification notified")

                return notification
            } catch (e: Exception) {
                // A failure to post is logged, and the method then returns null.
                factory.logger.error(e)
            }
        } else {
            factory.logger.log("powerState is null")
        }
        return null
    }

    /**
     * Starts a fresh instance bound to completion and runs its first step right away; the scope
     * argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return ShowNotificationCoroutine(factory, data, completion).invokeSuspend(Result.success(Unit))
    }

    /**
     * Makes a fresh instance for completion; value is ignored.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val cont = ShowNotificationCoroutine(factory, data, completion as Continuation<Any?>)
        return cont as Continuation<Unit>
    }
}
