package teldeza

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ActionThrottle.executeDelayedAction(
    delayMillis: Long,
    action: suspend () -> Unit
) {
    // Waits out the remaining cooldown, records the run time and then launches the action in the throttler's scope

    val runOffset = remainingCooldown(delayMillis = delayMillis)

    logger?.log("Setting delay with offset: $runOffset")

    // Only this second cooldown reading sets the wait; runOffset is used just for the log.
    val runDelay = remainingCooldown(delayMillis)

    delay(runDelay)

    // Stamped before launching, so the next call's cooldown is measured from now rather than from
    // when the action ends.
    lastRunMillis.set(System.currentTimeMillis())

    logger?.log("Delay complete")

    // The action runs in the throttle's scope, so this returns without waiting for it.
    scope.launch { action(); }
}
