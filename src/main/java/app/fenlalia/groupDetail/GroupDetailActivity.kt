package app.fenlalia.groupDetail

import app.fenlalia.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.fenlalia.BridgeStatusActivity
import teldeza.AdapterHost
import teldeza.BottomNavigationHost
import teldeza.BottomNavigationSwitcher
import teldeza.BrightnessChangeCallback
import teldeza.FlashBarMessenger
import teldeza.FragmentSection
import teldeza.GroupDetailObserver
import teldeza.GroupDetailViewModel
import teldeza.GroupMenuClickListener
import teldeza.GroupRemovedObserver
import teldeza.HeaderClickListener
import teldeza.NavControllerObserver
import teldeza.SceneListBinding
import teldeza.SeekBarChangeAdapter
import teldeza.ToolbarHost
import teldeza.UpNavigationClickListener
import teldeza.applyDisplayCutout
import teldeza.n0

/**
 * Controller for display states for a group.
 */
class GroupDetailActivity : BridgeStatusActivity(false), ToolbarHost, BottomNavigationHost {

    lateinit var viewModel: GroupDetailViewModel
    lateinit var binding: SceneListBinding
    lateinit var flashBarMessenger: FlashBarMessenger
    lateinit var navigationHandler: BottomNavigationSwitcher
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail)
        applyDisplayCutout(binding.abLayout, binding.toolbar)

        // Scoped to this activity, so fragments that request GroupDetailViewModel with
        // activityViewModels, such as GroupColorFragment, get this same instance.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(GroupDetailViewModel::class.java)

        // Without extras no group is observed at all. With extras but no "group_id" key, getLong
        // returns 0, which is then observed as the id.
        intent.extras?.let { arguments ->
            viewModel.observeGroupDetail(arguments.getLong("group_id"))
        }

        viewModel.groupDetailState.observe(this, GroupDetailObserver(this))

        // Lets the window draw behind a translucent system navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        binding.toolbar.z(
            n0.b(
                binding.toolbar.context,
                R.drawable.ic_arrow_back_white_24dp
            )
        )
        binding.toolbar.setNavigationOnClickListener(UpNavigationClickListener(this))

        binding.headerButton.setOnClickListener(HeaderClickListener(this))


        // START group menu options
        binding.toolbar.setOnMenuItemClickListener(GroupMenuClickListener(this))

        binding.brightnessSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeAdapter(
                BrightnessChangeCallback(this),
                null
            )
        )

        viewModel.deleteResults.observe(this, GroupRemovedObserver(this))

        binding.titleSwitcher.setInAnimation(this, android.R.anim.slide_in_left)
        binding.titleSwitcher.setOutAnimation(this, android.R.anim.slide_out_right)

        // get the previous visible bottom navigation item.
        val index = savedInstanceState?.getInt("group_current_fragment")
        // Only the color section is marked as a nav host; the lights and scenes sections are plain
        // fragments.
        navigationHandler = BottomNavigationSwitcher(
            supportFragmentManager, listOf(
                FragmentSection(
                    R.id.section_group_color,
                    R.id.nav_color,
                    binding.sectionGroupColor,
                    isNavHost = true
                ),
                FragmentSection(
                    R.id.section_group_lights,
                    R.id.nav_lights,
                    binding.sectionGroupLights
                ),
                FragmentSection(
                    R.id.section_group_scenes,
                    R.id.nav_scenes,
                    binding.sectionGroupScenes
                )
            ), binding.navigation
        )
        navigationHandler.restoreSection(index)

        navigationHandler.selectedNavController.observe(this, NavControllerObserver(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or the selected section is not restored
        // after recreation.
        outState.putInt("group_current_fragment", navigationHandler.selectedItem.sectionId)
    }

    /**
     * navController is lateinit and is never assigned in this class; reading it here or in
     * onBackPressed before assignment throws UninitializedPropertyAccessException.
     */
    override fun D(upIntent: Intent) {
        navController.navigateUp()
    }

    override fun getAnchorView(): View? {
        // A current fragment that is not an AdapterHost, including none at all, falls back to
        // frameBottom.
        return when (val fragment = navigationHandler.currentFragment) {
            is AdapterHost -> fragment.getAnchorView()
            else -> binding.frameBottom
        }
    }

    override fun refreshBridgeState() {
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        binding.flToolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setNavigationVisible(isVisible: Boolean) {
        binding.navigation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only through this finish().
        if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun refreshContent() {}
}
