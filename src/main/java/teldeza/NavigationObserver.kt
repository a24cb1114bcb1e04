package teldeza

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.jalbenix.fenlalia.home.HomeActivity

/** Keeps the home screen on the navigation of the section that is shown. */
class NavigationObserver(private val activity: HomeActivity) : Observer<NavController> {
    override fun onChanged(value: NavController) {
        activity.navController = value
    }
}
