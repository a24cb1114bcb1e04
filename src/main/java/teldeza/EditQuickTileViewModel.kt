/*
 * Backs the screen for editing one quick settings tile: it loads the tile with its actions, the
 * selectable targets and the premium entitlement, and writes edits back. Observing a tile id feeds
 * currentTile, tileServices and serviceEnabled. setTarget, and the case where no targets are left,
 * both call save, which stores the tile and then switches the matching tile service component on
 * or off. After a new tile is first saved, its id flows back, so selectTile starts observing it
 * and currentTile takes that id. Setters change the bound item in place and notify the changed
 * property rather than posting a new value.
 */
package teldeza

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalbenix.quicktiles.services.FenlaLiaTileService1
import com.jalbenix.quicktiles.services.FenlaLiaTileService10
import com.jalbenix.quicktiles.services.FenlaLiaTileService11
import com.jalbenix.quicktiles.services.FenlaLiaTileService12
import com.jalbenix.quicktiles.services.FenlaLiaTileService13
import com.jalbenix.quicktiles.services.FenlaLiaTileService14
import com.jalbenix.quicktiles.services.FenlaLiaTileService15
import com.jalbenix.quicktiles.services.FenlaLiaTileService2
import com.jalbenix.quicktiles.services.FenlaLiaTileService3
import com.jalbenix.quicktiles.services.FenlaLiaTileService4
import com.jalbenix.quicktiles.services.FenlaLiaTileService5
import com.jalbenix.quicktiles.services.FenlaLiaTileService6
import com.jalbenix.quicktiles.services.FenlaLiaTileService7
import com.jalbenix.quicktiles.services.FenlaLiaTileService8
import com.jalbenix.quicktiles.services.FenlaLiaTileService9
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Provider

class EditQuickTileViewModel internal constructor(
        private val observeQuickTileById: ObserveQuickTileById,
        private val getQuickTileTargets: QuickTileTargets,
        private val saveQuickTile: SaveQuickTile,
        internal val saveQuickTileAction: Provider<SaveQuickTileAction>,
        private val billingRepository: BillingRepository,
        internal val updateQuickTileActionPresses: Provider<UpdateQuickTileActionPresses>,
        internal val quickTileActionMapper: QuickTileActionMapper,
        internal val quickTileFactory: TileFactory,
        internal val deleteQuickTileAction: Provider<DeleteQuickTileAction>,
        private val resourceNameMapper: ResourceNameMapper,
        private val quickTileServiceEnabler: QuickTileServiceEnabler,
        dispatchers: CoroutineDispatchers
) : BaseViewModel() {

    internal val isLoading = MutableFlag(false)
    /**
     * Copy of the observed tile's target, rewritten on every emission.
     */
    internal var currentTarget = 0L
    /**
     * True when the last observed tile had a nonzero target; save compares against it to decide
     * whether the component state must change.
     */
    internal var serviceEnabled = false
    internal val currentTile = MutableLiveData<QuickTileItem>()
    internal val tileServices = MutableLiveData<List<QuickTileActionItem>>()
    internal val tileOptions = MutableLiveData<List<SpinnerItem>>()
    /**
     * Latest entitlement value from the billing repository, false until the first emission
     * arrives.
     */
    internal var premiumActive = false
    /**
     * Latest target list from getQuickTileTargets, replaced on each emission.
     */
    private var quickTileTargets: List<QuickTileTargets.Target> = emptyList()
    /** Throttles the renumbering of actions: a new call cancels the one still waiting. */
    internal val basicViewModelScope by lazy { ActionThrottle(null, viewModelScope) }

    init {
        // Purchase sync runs on the io dispatcher, independently of the other observers.
        viewModelScope.launch(dispatchers.io) {
            billingRepository.syncPurchases()
        }

        viewModelScope.launch(dispatchers.io) {
            billingRepository.observeNotificationProEntitlement().collect { isActive -> premiumActive = isActive }
        }

        // Each emission builds the tile item and maps its actions sorted by presses; the live item
        // is patched field by field, so bound views only refresh what changed.
        viewModelScope.launchObserve(observeQuickTileById) { flow ->
            flow.map { tileWithActions ->
                Pair(
                        quickTileFactory.create(tileWithActions.quickTile),
                        tileWithActions.actions
                                .sortedWith(ServiceSortComparator<QuickTileAction>())
                                .map { quickTileActionMapper.map(it) })
            }.collect { (tile, services) ->
                isLoading.value = services.any()
                currentTarget = tile.target

                // The list is replaced only when the number of actions differs, so a change of
                // presses or order with the same count leaves the posted list as it was.
                if (tileServices.value?.size != services.size) {
                    tileServices.value = services
                }

                serviceEnabled = tile.target != 0L

                // The first emission posts the item; later ones copy each changed field into the
                // existing item and notify that property.
                currentTile.value.let {
                    if (it == null) {
                        currentTile.value = tile
                    } else {
                        if (it.enabled != tile.enabled) {
                            it.enabled = tile.enabled
                            it.notifyPropertyChanged(23)
                        }

                        if (it.icon != tile.icon) {
                            it.icon = tile.icon
                            it.notifyPropertyChanged(32)
                        }

                        if (it.name != tile.name) {
                            it.name = tile.name
                            it.notifyPropertyChanged(71)
                        }

                        if (it.added != tile.added) {
                            it.added = tile.added
                            it.notifyPropertyChanged(2)
                            // Example: with target 4, added becoming true gives targetAvailable
                            // false; with target 0 it is false whatever added is.
                            it.targetAvailable = it.target != 0L && !it.added
                            it.notifyPropertyChanged(22)
                        }
                    }
                }
            }
        }

        // The emitted value is the saved tile's id; when the edited tile had no id yet (null or
        // 0), the screen switches to observing the newly stored tile.
        viewModelScope.launchObserve(saveQuickTile) { flow ->
            flow.collect {
                val id = currentTile.value?.id
                if (id == null || id == 0L) {
                    selectTile(it)
                }
            }
        }

        viewModelScope.launchObserve(getQuickTileTargets) { flow ->
            flow.collect {
                quickTileTargets = it

                // Each target becomes a spinner entry carrying its id, title and icon.
                tileOptions.value = it.map { target ->
                    SpinnerItem(
                            target.id,
                            target.title,
                            target.icon)
                }
                // Without any target left, the tile has none either, and saving turns its service off.
                currentTile.value?.takeIf { tile -> it.isEmpty() && tile.target != 0L }?.let { setTarget(0L) }
            }
        }

        // Starts loading targets, issued after the collector for them has been launched.
        getQuickTileTargets.run(Unit)

        // Writes the saved id onto the live item, so later saves of a new tile reuse that id
        // instead of sending 0.
        viewModelScope.launchObserve(saveQuickTile) { flow ->
            flow.collect {
                currentTile.value?.id = it
            }
        }
    }

    private class ServiceSortComparator<T> : java.util.Comparator<T> {
        /**
         * The cast assumes every element is a QuickTileAction; any other type throws
         * ClassCastException. Actions are ordered by ascending presses.
         */
        override fun compare(o1: T, o2: T): Int = compareValues((o1 as QuickTileAction).presses, (o2 as QuickTileAction).presses)
    }

    /**
     * Returns null without a current tile; otherwise the returned job first stores the tile, with
     * the icon turned into its resource name and a missing id sent as 0, then adjusts the service
     * component.
     */
    fun save(): Job? {
        val tile = currentTile.value ?: return null
        return viewModelScope.launch(saveQuickTile.dispatcher) {
            saveQuickTile(SaveQuickTile.Params(QuickTile(
                    tile.id ?: 0L,
                    tile.serviceId,
                    tile.target,
                    tile.targetType,
                    tile.name,
                    tile.added,
                    resourceNameMapper.getResourceName(tile.icon))))

            // Example: target 5 while serviceEnabled is false enables the component; target 0
            // while it is true disables it. serviceEnabled itself is only refreshed by the tile
            // observer.
            val enabled = tile.target != 0L

            // The tile service component is only enabled while the tile has a target
            if (enabled != serviceEnabled) {
                // Each of the fifteen service ids maps to its own service class; any other id
                // throws inside the launched coroutine, after the tile has already been saved.
                val name = when(tile.serviceId) {
                    "quickSettingsTile1" -> FenlaLiaTileService1::class
                    "quickSettingsTile2" -> FenlaLiaTileService2::class
                    "quickSettingsTile3" -> FenlaLiaTileService3::class
                    "quickSettingsTile4" -> FenlaLiaTileService4::class
                    "quickSettingsTile5" -> FenlaLiaTileService5::class
                    "quickSettingsTile6" -> FenlaLiaTileService6::class
                    "quickSettingsTile7" -> FenlaLiaTileService7::class
                    "quickSettingsTile8" -> FenlaLiaTileService8::class
                    "quickSettingsTile9" -> FenlaLiaTileService9::class
                    "quickSettingsTile10" -> FenlaLiaTileService10::class
                    "quickSettingsTile11" -> FenlaLiaTileService11::class
                    "quickSettingsTile12" -> FenlaLiaTileService12::class
                    "quickSettingsTile13" -> FenlaLiaTileService13::class
                    "quickSettingsTile14" -> FenlaLiaTileService14::class
                    "quickSettingsTile15" -> FenlaLiaTileService15::class
                    else -> throw IllegalArgumentException("No class found for service id: ${tile.serviceId}")
                }

                // DONT_KILL_APP changes the component state without stopping the app's process.
                quickTileServiceEnabler
                        .context
                        .applicationContext
                        .packageManager
                        .setComponentEnabledSetting(
                                ComponentName(
                                        quickTileServiceEnabler.context,
                                        name.java),
                                if (enabled)
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                else
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
            }
        }
    }

    /**
     * Asks the observer for another tile; an id equal to the current item's is ignored, while a
     * null current id always lets the request through.
     */
    fun selectTile(tileId: Long) {
        if (currentTile.value?.id == tileId) {
            return
        }
        observeQuickTileById.run(ObserveQuickTileById.Params(tileId))
    }

    /** Points the tile at another group (0 for none) and saves it. */
    fun setTarget(target: Long) {
        // Nothing happens when the target is unchanged, so there is no repeated save; otherwise
        // the target type becomes Group and save runs, which may toggle the service.
        currentTile.value?.takeIf { it.target != target }?.let {
            it.setTarget(target)
            it.targetType = TargetType.Group
            save()
        }
    }

    /**
     * Changes the name in memory only; nothing is stored until save runs.
     */
    fun setName(name: String) {
        currentTile.value?.let {
            if (name != it.name) {
                it.name = name
                it.notifyPropertyChanged(71)
            }
        }
    }
}
