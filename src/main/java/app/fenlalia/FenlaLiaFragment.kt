package app.fenlalia

import dagger.android.support.DaggerFragment
import kotlinx.coroutines.Dispatchers
import teldeza.HostVisibilityListener
import teldeza.ParentVisibilityListener

internal abstract class FenlaLiaFragment : DaggerFragment() {
    protected lateinit var dispatchers: Dispatchers

    /**
     * Nothing happens when r() is not a ParentVisibilityListener.
     */
    internal fun notifyParentVisibility(isVisible: Boolean) {
        val parent = r()
        if (parent is ParentVisibilityListener) {
            parent.setParentVisible(isVisible)
        }
    }

    internal fun notifyHostVisibility(isVisible: Boolean) {
        val host = r()
        if (host is HostVisibilityListener) {
            host.setHostVisible(isVisible)
            // Only becoming visible triggers refreshHost; hiding just updates the flag.
            if (isVisible) {
                host.refreshHost()
            }
        }
    }
}
