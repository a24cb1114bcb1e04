/*
 * Lists notification groups in a grid and lets the user switch each one on or off, through a
 * PreferencesViewModel shared with the activity. The adapter's toggle callback goes to the static
 * onGroupToggled, which flips the entity's active flag first and then decides whether to keep the
 * change. Enabling a group beyond the limit while notificationsEnabled is false records the
 * group's timestamp as pending, navigates to the products screen and flips the flag back. Any
 * other toggle clears the pending id and stores the new state through the view model. The toolbar,
 * add button and observer get this fragment.
 */
package com.jalbenix.fenlalia.home.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.jalbenix.fenlalia.R
import teldeza.AbstractEntity
import teldeza.AnimationBuilder
import teldeza.applyTo
import teldeza.name
import teldeza.withOrigin
import teldeza.AppExecutors
import teldeza.NotificationGroupsAdapter
import teldeza.NotificationGroupsClickListener
import teldeza.NotificationGroupsFragmentBinding
import teldeza.NotificationGroupsInsetsListener
import teldeza.NotificationGroupsObserver
import teldeza.NotificationGroupsRowListener
import teldeza.PreferencesViewModel
import teldeza.ScreenUtils
import teldeza.applyDisplayCutout
import teldeza.ViewModelFactory
import teldeza.setupGridLayout
import javax.inject.Inject
import kotlin.math.round

class NotificationGroupsFragment() : FenlaLiaFragmentWithBinding<NotificationGroupsFragmentBinding>() {

    companion object {
        const val INITIAL_COUNT = 0

        @JvmStatic
        fun onGroupToggled(
                fragment: NotificationGroupsFragment,
                group: AbstractEntity) {

            // The flag is flipped before the check, so the branch below tests the new state.
            group.active = !group.active

            if (group.active) {
                // Without premium only a limited number of groups can be enabled
                if (fragment.viewModel.enabledGroupCount + 1 > 2 && !fragment.viewModel.notificationsEnabled) {
                    // Skips the add when the timestamp is already listed, so a repeat attempt does
                    // not list it twice.
                    if (!fragment.viewModel.pendingGroupIds.contains(group.timestamp)) {
                        fragment.viewModel.pendingGroupIds.add(group.timestamp)
                    }
                    fragment.findNavController().navigate(R.id.navigation_products)
                    // Reverts the flip from above so the entity stays inactive, and returns before
                    // setGroupEnabled is called.
                    group.active = !group.active
                    return
                }
            }
            // Reached when a group is disabled or an enable is allowed; either way the group is no
            // longer pending.
            fragment.viewModel.pendingGroupIds.remove(group.timestamp)
            fragment.viewModel.setGroupEnabled(group.timestamp, group.active)
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory
    val viewModel: PreferencesViewModel by activityViewModels { viewModelFactory }
    var clickCount = INITIAL_COUNT

    // Objects
    @Inject lateinit var appExecutors: AppExecutors
    lateinit var adapter: NotificationGroupsAdapter

    // Helpers
    @Inject lateinit var screenUtils: ScreenUtils

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NotificationGroupsFragmentBinding {
        return NotificationGroupsFragmentBinding.inflate(
                inflater,
                container,
                false)
    }

    override fun setupBinding(binding: NotificationGroupsFragmentBinding, savedInstanceState: Bundle?) {
        // These flags let the layout extend behind the status and navigation bars; the insets
        // listener applied next handles the offsets.
        binding.notificationGroupsLayout.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        AnimationBuilder.create().withOrigin(NotificationGroupsInsetsListener).applyTo(binding.notificationGroupsLayout)
        requireActivity().applyDisplayCutout(binding.notificationGroupsAppbar, binding.notificationGroupsToolbar)
        // The toggle callback force-unwraps its item, so it throws on null; the other callback
        // shows the item's name in a short toast.
        val adapter = NotificationGroupsAdapter(appExecutors, { NotificationGroupsFragment.onGroupToggled(this@NotificationGroupsFragment, it!!) }, { Toast.makeText(context, it?.name, Toast.LENGTH_SHORT).show() })
        binding.groupsList.adapter = adapter
        this@NotificationGroupsFragment.adapter = adapter
        binding.notificationGroupsToolbar.setNavigationOnClickListener(NotificationGroupsClickListener((this@NotificationGroupsFragment)))
        // Grid layout
        binding.groupsList.setupGridLayout(requireActivity(), screenUtils.screenWidthDp, 200.0, round(screenUtils.dipToPixels(1f)).toInt())
        viewModel.groupItems.observe(viewLifecycleOwner, NotificationGroupsObserver(this@NotificationGroupsFragment))
        binding.addButton.setOnClickListener(NotificationGroupsRowListener(this@NotificationGroupsFragment))
    }

    override fun onDestroyView() {
        // Clears the list's adapter before the view is destroyed; the adapter field itself keeps
        // its value.
        binding?.groupsList?.adapter = null
        super.onDestroyView()
    }
}
