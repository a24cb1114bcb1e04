/*
 * Binds nav-host fragment sections to a bottom navigation bar, tracks the selected section and
 * publishes its NavController through LiveData. setupNavigation must run first: it finds each
 * section's NavHostFragment, picks the selected section, publishes its controller, installs the
 * item listener and syncs the bar's checked item. currentFragment follows the selected host down
 * to its primary navigation fragment.
 */
package teldeza

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.MutableLiveData

class BottomNavigationSwitcher(
    val fragmentManager: FragmentManager,
    val fragments: List<FragmentSection>,
    private val bottomNavigationView: BottomNavigationView
) {

    /**
     * Keyed by fragmentId and set only in setupNavigation, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navControllers: Map<Int, Lazy<NavController>>
    var selectedItem: FragmentSection = fragments.first()
    val selectedNavController = MutableLiveData<NavController>()
    private val navItemListener = BottomNavItemListener(this)

    val currentFragment: Fragment?
        get() = fragmentManager.findFragmentById(selectedItem.fragmentId)
            ?.childFragmentManager?.primaryNavigationFragment

    fun setupNavigation(@IdRes defaultFragmentId: Int?) {
        // Exactly one section must be marked default; zero or two defaults throw
        // IllegalArgumentException.
        require(fragments.count { it.isDefault } == 1) { "Provide 1 default nav host id!" }

        navControllers = fragments.map { section ->
            val fragment = (fragmentManager.findFragmentById(section.fragmentId) as NavHostFragment)
            val navController = fragment.findNavController()
            section.fragmentId to lazyOf(navController)
        }.toMap()

        defaultFragmentId?.let {
            if (it != selectedItem.fragmentId) {
                // An id that matches no section makes first throw NoSuchElementException.
                selectedItem = fragments.first { it.fragmentId == defaultFragmentId }
            }
        }

        selectedNavController.value =
            navControllers[selectedItem.fragmentId]?.value ?: throw IllegalStateException("No NavController found")

        // Add listener
        bottomNavigationView.setOnNavigationItemSelectedListener(navItemListener)

        // Update the selected item
        fragments.firstOrNull { it.fragmentId == selectedItem.fragmentId }?.menuId?.let { menuId ->
            if (bottomNavigationView.selectedItemId != menuId) {
                // Written only when it differs from the bar's current item.
                bottomNavigationView.selectedItemId = menuId
            }
        }
    }
}
