/*
 * Runs a quick settings tile whose behaviour comes from stored tile data plus a list of actions
 * keyed by press count. Each subclass supplies only serviceId. onStartListening, onTileAdded and
 * onTileRemoved each call initTileState first, which injects dependencies and replaces the
 * coroutine scope, so work started earlier is cancelled. While listening, the service marks the
 * tile as added, observes tile data and copies a state flow onto the system tile. Presses are
 * grouped into a count, and the matching action is run through TileActionExecutor and then logged.
 */
package com.jalbenix.quicktiles.services

import android.service.quicksettings.TileService
import android.widget.Toast
import teldeza.BridgeEventLogger
import teldeza.CoroutineDispatchers
import teldeza.ConnectionTriggers
import dagger.Lazy
import teldeza.Logger3
import teldeza.NotificationSettings
import teldeza.QuickTileHandler
import teldeza.QuickTileWithActions
import com.jalbenix.quicktiles.R
import teldeza.ResourceNameMapper
import dagger.android.AndroidInjection
import teldeza.SetTileIsAddedInteractor
import teldeza.SetTileIsAddedParams
import teldeza.QuickTileObserver
import teldeza.toTileState
import teldeza.TileActionExecutor
import teldeza.TileStateProvider
import teldeza.launchInteractorFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseTileService : TileService() {

    abstract val serviceId: String

    lateinit var connectionTriggers: Lazy<ConnectionTriggers>
    lateinit var tileActionExecutor: Lazy<TileActionExecutor>
    lateinit var observeQuickTile: Lazy<QuickTileHandler>
    lateinit var bridgeEventLogger: Lazy<BridgeEventLogger>
    lateinit var logger: Lazy<Logger3>
    lateinit var resourceNameMapper: Lazy<ResourceNameMapper>
    lateinit var dispatchers: CoroutineDispatchers
    lateinit var setTileIsAdded: Lazy<SetTileIsAddedInteractor>
    lateinit var tileStateProviderFactory: TileStateProvider.Factory
    lateinit var tileConfig: NotificationSettings
    /**
     * Rebuilt by each initTileState call; onClick launches into it, so a click before any
     * initTileState call fails on the uninitialised lateinit.
     */
    internal lateinit var scope: CoroutineScope
    internal var tileData: QuickTileWithActions? = null
    private var clickJob: Job? = null
    /**
     * Presses in the current burst; it starts at 1 and is reset to 1 when a press arrives after
     * the previous click job has completed.
     */
    private var clickCount = 1
    private var scopeJob: Job? = null
    internal var tileCollected = false
    internal var retryPending = false
    /**
     * While the burst is shorter than this, a press waits 400 ms for another press before acting;
     * with the default of 1 there is never a wait.
     */
    internal var maxClickCount = 1
    internal val listening = AtomicBoolean(false)
    lateinit var tileStateProvider: TileStateProvider

    private companion object {
        /**
         * Stores the added flag under this service's serviceId, so each tile subclass keeps its
         * own entry.
         */
        private suspend fun setTileAdded(service: BaseTileService, isAdded: Boolean) {
            service.logger.get().debug("Setting tile ${service.serviceId} added: $isAdded")
            service.setTileIsAdded.get().invoke(SetTileIsAddedParams(service.serviceId, isAdded))
        }

        /**
         * Starts collecting the handler's output into a QuickTileObserver for this service, then
         * runs the handler with this service's id.
         */
        private fun observeQuickTile(service: BaseTileService) {
            service.scope.launchInteractorFlow(service.observeQuickTile.get()) { quickTileWithActions ->
                QuickTileObserver(service)(quickTileWithActions)
            }
            service.observeQuickTile.get().run(QuickTileHandler.Params(service.serviceId))
        }

        /**
         * Returns true only when a target is set, actions exist and one of them has presses equal
         * to clickCount; onClick depends on this to pick the action.
         */
        private suspend fun performTileAction(
            service: BaseTileService,
            tileData: QuickTileWithActions,
            clickCount: Int
        ): Boolean {
            // A targetId of 0 means no tile is configured yet. Once the observer has
            // delivered data, tell the user. Before that, only mark a retry as pending.
            if (tileData.quickTile.targetId == 0L) {
                if (service.tileCollected) {
                    service.logger.get().debug("Tile is still null after collected")
                    val message = service.getString(R.string.tile_not_configured)
                    service.showToast(message)
                } else {
                    service.logger.get().debug("Tile is still null but was not collected yet")
                    service.retryPending = true
                }
                return false
            }
            if (tileData.actions.isNullOrEmpty()) {
                service.logger.get().debug("No actions for tile")
                val message = service.getString(R.string.no_actions_for_tile)
                service.showToast(message)
                return false
            }
            // An action runs only when its presses equals the number of presses, e.g. two
            // quick presses need an action with presses 2.
            if (!tileData.actions.any { it.presses == clickCount }) {
                service.logger.get().debug("No action for these amount of presses")
                return false
            }
            return true
        }
    }

    private fun cancelPendingJobs() {
        logger.get().debug("close called $serviceId")
        scopeJob?.cancel()
    }

    /**
     * Injects the lateinit dependencies, cancels the previous job and builds a fresh IO scope with
     * a tileStateProvider bound to it, so coroutines from an earlier session stop.
     */
    private fun initTileState() {
        AndroidInjection.inject(this)
        scopeJob?.cancel()
        scopeJob = Job()
        scope = CoroutineScope(dispatchers.io + scopeJob!!)
        tileStateProvider = tileStateProviderFactory.create(scope, serviceId)
        logger.get().debug("init called $serviceId")
    }

    /**
     * Counts listening tiles, e.g. two tiles start listening and one stops: the counter goes 1, 2,
     * 1 and the flow stays true until it reaches 0.
     */
    private fun updateConnectionTriggers(isListening: Boolean) {
        val triggers = connectionTriggers.get()
        if (isListening) {
            triggers.activitiesActive.getAndIncrement()
        } else {
            triggers.activitiesActive.getAndDecrement()
        }
        triggers.activityActiveFlow.value = triggers.activitiesActive.get() > 0
    }

    private suspend fun showToast(message: String) {
        // Callers run on the IO dispatcher, but a Toast has to be shown from the main thread.
        withContext(dispatchers.main) {
            Toast.makeText(this@BaseTileService, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick() {
        super.onClick()
        logger.get().debug("onClick for service $serviceId")

        // Example with maxClickCount 3: a second press during the first job's delay cancels it and
        // makes clickCount 2, and a third press makes it 3, which runs at once without waiting.
        if (clickJob?.isActive == true) {
            clickJob?.cancel()
            clickCount++
        } else if (clickJob?.isCompleted == true) {
            clickCount = 1
        }

        clickJob = scope.launch(dispatchers.io) {
            try {
                // The count is read once, so later changes to clickCount do not affect this job.
                val currentClickCount = clickCount

                // Give the user a moment for further presses before acting
                if (currentClickCount < maxClickCount) {
                    delay(400)
                }

                val tileData = tileData
                // No tile data has been observed yet, so the press is ignored.
                if (tileData == null) return@launch

                if (!BaseTileService.performTileAction(this@BaseTileService, tileData, currentClickCount)) {
                    return@launch
                }

                // The checks in performTileAction guarantee that actions is non-null and holds a
                // match, so first cannot throw here.
                val action = tileData.actions!!.first { it.presses == currentClickCount }
                tileActionExecutor.get().execute(action.type, tileData.quickTile.targetId)
                bridgeEventLogger.get().logTileAction(action.type.name)
            } catch (e: Exception) {
                logger.get().error("Exception in click job: ${e.message}", e)
            }
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        initTileState()
        updateConnectionTriggers(true)
        logger.get().debug("onStartListening $serviceId")
        // Marks the tile as added unless the last known data already reports it enabled, then
        // starts observing tile data.
        scope.launch {
            try {
                if (tileData?.quickTile?.enabled != true) {
                    BaseTileService.setTileAdded(this@BaseTileService, true)
                }
                BaseTileService.observeQuickTile(this@BaseTileService)
            } catch (e: Exception) {
                logger.get().error("Exception in observeQuickTile: ${e.message}", e)
            }
        }
        scope.launch {
            try {
                // Copies every provider state onto the system tile; while qsTile is null the state
                // is dropped.
                tileStateProvider.state.collect { state ->
                    qsTile?.let {
                        it.state = state.toTileState()
                        it.updateTile()
                    }
                }
            } catch (e: Exception) {
                logger.get().error("Exception in observeState: ${e.message}", e)
            }
        }
    }

    override fun onStopListening() {
        super.onStopListening()
        logger.get().debug("onStopListening $serviceId")
        updateConnectionTriggers(false)
        listening.set(false)
        // Cancelling the scope job ends both listening coroutines and any click job that is still
        // pending.
        cancelPendingJobs()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        initTileState()
        logger.get().debug("onTileAdded $serviceId")
        // runBlocking holds the callback thread until the flag is stored, and only then is the
        // scope cancelled.
        runBlocking { BaseTileService.setTileAdded(this@BaseTileService, true) }
        cancelPendingJobs()
    }

    override fun onTileRemoved() {
        super.onTileRemoved()
        initTileState()
        logger.get().debug("onTileRemoved $serviceId")
        // The removal is stored the same way, blocking until it completes.
        runBlocking { BaseTileService.setTileAdded(this@BaseTileService, false) }
        cancelPendingJobs()
    }

}
