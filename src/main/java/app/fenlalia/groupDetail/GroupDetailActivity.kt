/*
 * Shows one light group: onCreate passes the group id from the launching intent to
 * GroupDetailViewModel, binds its state to the header, and wires the toolbar, header click and
 * brightness slider to view-model calls. The body is three bottom-navigation sections, each its
 * own nav host, managed by BottomNavigationSwitcher. The selected section is saved across
 * recreation, and its NavController is handed back through an observer. Back and up both pop that
 * controller and finish the activity once its stack is empty, so navController must be assigned
 * before either is used.
 */
package app.fenlalia.groupDetail

import app.fenlalia.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.fenlalia.BridgeStatusActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import teldeza.LightGroup
import teldeza.deleteGroupContinuation
import teldeza.removeGroupAction
import teldeza.AdapterHost
import teldeza.BottomNavigationHost
import teldeza.BottomNavigationSwitcher
import teldeza.FlashBarMessenger
import teldeza.FragmentSection
import teldeza.GroupDetailViewModel
import teldeza.GroupMenuClickListener
import teldeza.GroupRemovedObserver
import teldeza.NavControllerObserver
import teldeza.SceneDetailBinding2
import teldeza.SceneListBinding
import teldeza.SeekBarChangeAdapter
import teldeza.ToolbarHost
import teldeza.applyDisplayCutout
import javax.inject.Inject

/**
 * Controller for display states for a group.
 */
class GroupDetailActivity : BridgeStatusActivity(false), ToolbarHost, BottomNavigationHost {

    lateinit var viewModel: GroupDetailViewModel
    lateinit var binding: SceneListBinding
    @Inject lateinit var flashBarMessenger: FlashBarMessenger
    lateinit var navigationHandler: BottomNavigationSwitcher
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyDisplayCutout(binding.appBarLayout, binding.toolbar)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(GroupDetailViewModel::class.java)

        // Without extras nothing is observed and the header stays empty; a missing group_id key
        // reads as 0.
        intent.extras?.let { arguments ->
            viewModel.observeGroupDetail(arguments.getLong("group_id"))
        }

        // Observed with the activity as owner, so updates stop once it is destroyed.
        viewModel.groupDetailState.observe(this, GroupHeaderObserver(this))

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        binding.toolbar.setNavigationIcon(
            AppCompatResources.getDrawable(
                binding.toolbar.context,
                R.drawable.ic_arrow_back_white_24dp
            )
        )
        // Up is routed to onBackPressed, so both buttons behave the same.
        binding.toolbar.setNavigationOnClickListener(UpNavigationClickListener(this))

        (binding as SceneDetailBinding2).headerView.setOnClickListener(HeaderClickListener(this))


        // START group menu options
        binding.toolbar.setOnMenuItemClickListener(GroupMenuClickListener(this))

        binding.brightnessSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeAdapter(
                BrightnessChangeCallback(this),
                null
            )
        )

        viewModel.deleteResults.observe(this, GroupRemovedObserver(this))

        // Title changes slide the new text in from the left and the old one out to the right.
        binding.titleSwitcher.setInAnimation(this, android.R.anim.slide_in_left)
        binding.titleSwitcher.setOutAnimation(this, android.R.anim.slide_out_right)

        // get the previous visible bottom navigation item.
        val index = savedInstanceState?.getInt("group_current_fragment")
        // Each section is a nav host; the color section is the one shown first.
        navigationHandler = BottomNavigationSwitcher(
            supportFragmentManager, listOf(
                FragmentSection(
                    R.id.section_group_color,
                    R.id.nav_color,
                    binding.navHostFragment,
                    true
                ),
                FragmentSection(
                    R.id.section_group_lights,
                    R.id.nav_lights,
                    binding.fragmentPrimary,
                    false
                ),
                FragmentSection(
                    R.id.section_group_scenes,
                    R.id.nav_scenes,
                    binding.fragmentSecondary,
                    false
                )
            ), binding.bottomNavigation
        )
        // index is null on a first start; otherwise it is the fragment id saved in
        // onSaveInstanceState, so the switcher can reopen the section that was showing.
        navigationHandler.setupNavigation(index)

        // Keeps navController in step with whichever section is selected.
        navigationHandler.selectedNavController.observe(this, NavControllerObserver(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads, holding the selected section's fragment
        // id rather than a list position.
        outState.putInt("group_current_fragment", navigationHandler.selectedItem.fragmentId)
    }

    /**
     * navController is assigned by NavControllerObserver once the sections are set up; reading it
     * here or in onBackPressed before that throws UninitializedPropertyAccessException.
     */
    override fun supportNavigateUpTo(upIntent: Intent) {
        // upIntent is ignored; up only moves within the current section's graph.
        navController.navigateUp()
    }

    override fun getAnchorView(): View? {
        // Fragments that are AdapterHosts supply their own anchor view; for any other fragment the
        // bottom frame is used.
        return when (val fragment = navigationHandler.currentFragment) {
            is AdapterHost -> fragment.getAnchorView()
            else -> binding.frameBottom
        }
    }

    override fun refreshBridgeState() {
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the frame gives up its layout space.
        binding.frameBottom.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setNavigationVisible(isVisible: Boolean) {
        binding.bottomNavigation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onBackPressed() {
        // popBackStack returns false when the section's stack has nothing left to pop, so back
        // then closes the activity.
        if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun refreshContent() {}
}

/** The header switches the selected lights, or all of the room's lights when none is selected. */
class HeaderClickListener(private val activity: GroupDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.lifecycleScope.launch {
            // Selected lights are identified to the view model by their timestamp field.
            activity.viewModel.toggleLights(activity.viewModel.getSelectedLights().map { it.timestamp })
        }
    }
}

/** The header's slider sets the brightness of the selected lights, or of all of the room's lights. */
class BrightnessChangeCallback(private val activity: GroupDetailActivity) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        // Skips progress set from code, so only the user's drags reach the view model.
        if (!fromUser) return
        activity.lifecycleScope.launch {
            activity.viewModel.changeBrightness(progress, activity.viewModel.getSelectedLights().map { it.timestamp }, true)
        }
    }
}

/** The toolbar's up button goes back within the section, or leaves the room. */
class UpNavigationClickListener(private val activity: GroupDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressed()
}

/** Shows the room in the header: its name, colours, power and brightness. */
class GroupHeaderObserver(private val activity: GroupDetailActivity) : Observer<LightGroup> {
    /**
     * Hands the whole LightGroup to the data binding, which fills the header fields from it.
     */
    override fun onChanged(value: LightGroup) = activity.binding.setViewModel(value)
}

/** Deletes the shown room, as a block for launch. */
class GroupDetailLaunchBlock(private val activity: GroupDetailActivity, continuation: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If no group state has arrived yet, nothing is deleted.
        activity.viewModel.groupDetailState.value?.let { deleteGroupContinuation(it, activity.viewModel) }
    }
}

/** Leaves the room after it was deleted, as a block for launch. */
class RemoveGroupAction(private val activity: GroupDetailActivity, continuation: Any?) : suspend CoroutineScope.() -> Unit {
    /**
     * Delegates to the removeGroupAction extension on the activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.removeGroupAction()
}
