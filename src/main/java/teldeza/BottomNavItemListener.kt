package teldeza

import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Shows the section of the chosen bottom navigation item and hides the others. The section that
 * comes up is told to pause (it takes the screen over), the one that goes is told to resume.
 */
class BottomNavItemListener(private val switcher: BottomNavigationSwitcher) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val section = switcher.fragments.firstOrNull { it.menuId == item.itemId } ?: return false
        if (section == switcher.selectedItem) return true
        val previous = switcher.currentFragment
        switcher.fragments.forEach { it.section.visibility = if (it == section) View.VISIBLE else View.GONE }
        switcher.selectedItem = section
        switcher.selectedNavController.value = switcher.navControllers[section.fragmentId]?.value
        (switcher.currentFragment as? Pausable)?.pause()
        (previous as? Pausable)?.resume()
        return true
    }
}
