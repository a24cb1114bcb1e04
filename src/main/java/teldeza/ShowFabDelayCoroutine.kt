package teldeza

import com.jalbenix.fenlalia.home.groups.GroupsFragment
import kotlinx.coroutines.delay

/** Show the FAB with a delay */
suspend fun showFabDelayCoroutine(fragment: GroupsFragment) {

    // Cancelling the coroutine during this 200 ms wait skips showing the FAB.
    delay(200)
    fragment.binding.fab.show()
}
