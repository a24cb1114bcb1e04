package teldeza

import androidx.lifecycle.lifecycleScope
import com.jalbenix.quicktiles.EditQuickTileFragment
import kotlinx.coroutines.launch

/** A tap on an action explains how the actions are ordered by presses. */
class ActionItemClickListener(private val fragment: EditQuickTileFragment) : (QuickTileActionItem) -> Unit {
    override fun invoke(item: QuickTileActionItem) {
        fragment.lifecycleScope.launch { showMessageIfNeededCoroutine(fragment) }
    }
}
