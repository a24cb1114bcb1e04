package teldeza

/** The sync manager's members under the names that GroupTimerJob gives them. */
internal fun SyncStateManager.toState(mode: SyncStateManager.SyncAction) = SyncStateManager.toState(this, mode)

internal val SyncStateManager.settingsManager: AppPreferences get() = prefManager

/** The last triggers that the connection flow computed. */
internal val ConnectionTriggers.value: ConnectionTriggers.Triggers get() = triggers

/** The notification syncs its rooms and lights continuously, at its own interval (notification settings). */
internal fun AppPreferences.useFastTimer() = isNotificationSyncGroupsLights()

internal fun AppPreferences.fastIntervalSeconds() = getSyncDelayNotification()

/** The app's sync interval (advanced settings). */
internal fun AppPreferences.intervalSeconds() = getSyncDelay()
