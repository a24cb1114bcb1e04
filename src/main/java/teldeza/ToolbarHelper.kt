package teldeza

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

/** Sets a fragment's own toolbar up as the activity's action bar (setupToolbar). */
object ToolbarHelper {
    fun setup(parentFragment: Fragment, appBarLayout: AppBarLayout, toolbar: Toolbar) =
        parentFragment.setupToolbar(appBarLayout, toolbar)
}

/** The editor's app bar goes by this name in the editor. */
val CreateSceneBinding.abLayout: AppBarLayout get() = appBar
