/*
 * Builds the tile editing screen. It inflates a form binding, gets the view model from the
 * injected factory and chooses the tile from the arguments: a nonzero id selects a stored tile,
 * and a service id creates a new one. It then wires the action list adapter, three LiveData
 * observers tied to the view lifecycle, click and text listeners, a four-entry speed dial and a
 * drag helper. Each listener is given the fragment itself and reaches its fields through it, so
 * viewModel must be assigned before any listener is attached.
 */
package com.jalbenix.quicktiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.leinardi.android.speeddial.SpeedDialActionItem
import teldeza.ActionsTouchCallback
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.CoordinatorClickListener
import teldeza.Debouncer
import teldeza.DragStartListener
import teldeza.EditQuickTileViewModel
import teldeza.EmptyTextClickListener
import teldeza.FormLayoutBinding
import teldeza.ActionItemClickListener
import teldeza.FormLayoutBindingImpl
import teldeza.NameWatcher
import teldeza.NavigationClickListener
import teldeza.AppPreferences
import teldeza.QuickTileActionsAdapter
import teldeza.SpeedDialSelectedListener
import teldeza.TileEditObserver
import teldeza.TileOptionsObserver
import teldeza.TileServicesObserver
import teldeza.setupToolbar
import javax.inject.Inject

class EditQuickTileFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var appExecutors: AppExecutors

    lateinit var viewModel: EditQuickTileViewModel
    @JvmField
    @Inject
    internal var tileNavigator: AppPreferences? = null
    @JvmField
    var flag = false
    @JvmField
    val pendingActions = Debouncer()
    internal var adapter: QuickTileActionsAdapter by autoCleared<QuickTileActionsAdapter>()
    internal lateinit var itemTouchHelper: ItemTouchHelper

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewDataBinding {
        return FormLayoutBindingImpl.inflate(inflater, group, false)
    }

    override fun setupBinding(binding: ViewDataBinding, bundle: Bundle?) {
        // The cast always holds because inflateBinding returns a FormLayoutBindingImpl.
        val f = binding as FormLayoutBinding

        // Passing this as the owner scopes the view model to the fragment, so a rebuilt view gets
        // the same instance and keeps the tile being edited.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(EditQuickTileViewModel::class.java)

        f.formModel = viewModel
        setupToolbar(f.appBar, f.toolbar)
        // Without a lifecycle owner, LiveData used in the binding's expressions would not refresh
        // the form.
        f.lifecycleOwner = viewLifecycleOwner

        // getLong returns 0 for a missing key, so 0 is treated as "no tile id" and selectTile runs
        // only for a real id. The service check below reads currentTile.value, so it has to come
        // after this selection.
        arguments?.getLong("quickTileId")?.takeIf { it != 0L }?.let { viewModel.selectTile(it) }
        // A new tile is created for the service unless that service's tile is already shown
        arguments
                ?.getString("serviceId")
                ?.takeIf { serviceId -> viewModel.currentTile.value?.serviceId != serviceId }
                ?.also { serviceId ->
                    viewModel.currentTile.value = viewModel.quickTileFactory.fromService(serviceId)
                }

        // The adapter is built before the touch helper because ActionsTouchCallback takes this
        // same instance.
        adapter = QuickTileActionsAdapter(appExecutors, ActionItemClickListener(this), DragStartListener(this)).also {
            f.recyclerView.adapter = it
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even while
        // the fragment lives on.
        viewModel.currentTile.observe(viewLifecycleOwner, TileEditObserver(f, this))
        viewModel.tileServices.observe(viewLifecycleOwner, TileServicesObserver(this))
        viewModel.tileOptions.observe(viewLifecycleOwner, TileOptionsObserver(this))

        f.coordinator.setOnClickListener(CoordinatorClickListener(this, f))
        f.inputLayout.editText?.addTextChangedListener(NameWatcher(this))
        f.emptyText.setOnClickListener(EmptyTextClickListener(this))
        f.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        // The resource ids given here are the ids that identify the chosen entry in
        // SpeedDialActionItem.
        listOf(
                createActionItem(R.id.action_toggle, R.drawable.ic_baseline_toggle_on_24, R.string.quick_tile_type_group_toggle),
                createActionItem(R.id.action_pick_scene, R.drawable.ic_palette_white_24dp, R.string.quick_tile_type_activate_scene),
                createActionItem(R.id.action_pick_color, R.drawable.ic_colorize_white_24dp, R.string.quick_tile_type_colorpicker),
                createActionItem(R.id.action_show_lights, R.drawable.ic_list_white_24dp, R.string.quick_tile_type_showlights)
        ).also { f.speedDial.addAllActionItems(it) }
        f.speedDial.setOnActionSelectedListener(SpeedDialSelectedListener(this, f))

        // Touch gestures on list rows go through this callback, which is given the same adapter
        // the list shows. It is kept so that a row's handle can start a drag.
        itemTouchHelper = ItemTouchHelper(ActionsTouchCallback(adapter)).also { it.attachToRecyclerView(f.recyclerView) }
    }

    /**
     * Builds one speed-dial entry with a white icon tint. The colour is resolved against the
     * activity theme, and a null theme is passed if the fragment is detached.
     */
    fun createActionItem(id: Int, icon: Int, label: Int): SpeedDialActionItem {
        return SpeedDialActionItem.Builder(id, icon)
                .setLabel(label)
                .setFabImageTintColor(ResourcesCompat.getColor(resources, R.color.white, activity?.theme))
                .create()
    }
}
