package teldeza

import android.view.View

/** A screen section that offers its own view to anchor messages to. */
interface AdapterHost {
    fun getAnchorView(): View?
}
