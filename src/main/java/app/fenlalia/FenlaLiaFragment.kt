package app.fenlalia

import dagger.android.support.DaggerFragment
import teldeza.CoroutineDispatchers
import teldeza.BottomNavigationHost
import teldeza.ToolbarHost

abstract class FenlaLiaFragment : DaggerFragment() {
    lateinit var dispatchers: CoroutineDispatchers

    /**
     * Nothing happens when the activity is not a BottomNavigationHost.
     */
    internal fun notifyParentVisibility(isVisible: Boolean) {
        val parent = activity
        if (parent is BottomNavigationHost) {
            parent.setNavigationVisible(isVisible)
        }
    }

    internal fun notifyHostVisibility(isVisible: Boolean) {
        val host = activity
        if (host is ToolbarHost) {
            host.setToolbarVisible(isVisible)
            // Only becoming visible triggers refreshContent; hiding just updates the flag.
            if (isVisible) {
                host.refreshContent()
            }
        }
    }
}
