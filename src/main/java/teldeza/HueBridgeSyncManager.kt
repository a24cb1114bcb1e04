/*
 * Runs background syncing for one bridge. Construction builds a groups-and-lights syncer and a
 * scenes syncer, and start subscribes to two trigger flows in the trigger scope: one launches
 * light syncs and one launches scene syncs. Connection state is read from the injected flow and
 * written through the injected setter, and interruptAllSyncs cancels whichever sync jobs are
 * current.
 */
package teldeza

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HueBridgeSyncManager(
    private val groupsAndLightsSyncerFactory: SyncTask.Factory,
    private val logger: Logger3,
    private val scenesSyncerFactory: ScenesSyncer.ScenesSyncerFactory,
    private val syncTriggers: SyncTriggers,
    private val bridgeId: Long,
    private val forceSync: Boolean,
    private val connectionState: StateFlow<ConnectionState2>,
    private val setConnectionState: (value: ConnectionState2) -> Unit,
) {

    interface BridgeSyncManagerFactory {
        fun create(
            bridgeId: Long,
            forceSync: Boolean,
            connectionState: StateFlow<ConnectionState2>,
            setConnectionState: (value: ConnectionState2) -> Unit
        ): HueBridgeSyncManager
    }


    /**
     * Each holds the most recently launched sync, so a new trigger can tell whether a sync is
     * still running and interruptAllSyncs can cancel it.
     */
    private var lightSyncJob: Job? = null
    private var sceneSyncJob: Job? = null

    /**
     * The light syncer shares the connection state flow and setter, so it can report connection
     * changes itself.
     */
    val groupsAndLightsSyncer =
        groupsAndLightsSyncerFactory.create(bridgeId, forceSync, connectionState, setConnectionState)
    private val scenesSyncer = scenesSyncerFactory.create(bridgeId, forceSync)

    fun interruptAllSyncs(paused: Boolean) {
        logger.log("Forcefully interrupting all syncs for bridge $bridgeId")

        // The state is set before the jobs are cancelled, so it already reads paused or
        // disconnected while the jobs wind down.
        setConnectionState(if (paused) ConnectionState2.CONNECTION_PAUSED else ConnectionState2.DISCONNECTED)

        logger.log("Forcefully interrupting light sync for bridge $bridgeId")
        lightSyncJob?.cancel()

        logger.log("Forcefully interrupting scene sync for bridge $bridgeId")
        sceneSyncJob?.cancel()
    }

    /**
     * Every call launches two more collectors in syncTriggers.scope, one per trigger flow.
     */
    fun start() {
        logger.log("start")

        syncTriggers.apply {

            scope.launch {

                eventsFlow.collect { value ->

                    logger.log("Collected light sync event: $value")

                    when (value) {

                        SyncAction.Sync -> {
                            // Only skip when a sync is flagged as running and its job is still alive
                            if (groupsAndLightsSyncer.syncing.get() && lightSyncJob?.isActive == true) {
                                logger.log("Lights sync is still busy, returning")
                            } else {
                                // The new job replaces the stored reference, so later checks and
                                // cancellation apply only to this sync.
                                lightSyncJob = syncTriggers.scope.launch {
                                    groupsAndLightsSyncer.sync()
                                }
                            }
                        }

                        else -> {
                            // On a Pause event from CONNECTED the state becomes CONNECTION_PAUSED,
                            // while on a Pause event from DISCONNECTED, or on any other non-Sync
                            // event, it becomes DISCONNECTED.
                            setConnectionState(
                                if (value == SyncAction.Pause && pausedStates.contains(
                                        connectionState.value
                                    )
                                ) ConnectionState2.CONNECTION_PAUSED else ConnectionState2.DISCONNECTED
                            )
                        }
                    }

                }
            }

            scope.launch {

                commandsFlow.collect { value ->

                    logger.log("Collected scene sync event: $value")

                    when (value) {

                        SyncAction.Sync -> {

                            // A set syncing flag on a finished or cancelled job does not block a
                            // new scene sync.
                            val sceneSyncing = scenesSyncer.syncing.get() && sceneSyncJob?.isActive == true

                            if (sceneSyncing) {
                                logger.log("Lights sync is still busy, returning")
                            } else {
                                // Scene syncs run in the same trigger scope as light syncs, but
                                // each has its own job, so one can run while the other is busy.
                                sceneSyncJob = syncTriggers.scope.launch {
                                    scenesSyncer.sync()
                                }
                            }
                        }

                        else -> Unit
                    }

                }
            }

        }
    }

    // States from which a pause event keeps the bridge marked as paused
    private val pausedStates = listOf(
        ConnectionState2.CONNECTED,
        ConnectionState2.CONNECTED_REMOTE,
        ConnectionState2.CONNECTION_PAUSED
    )


}
