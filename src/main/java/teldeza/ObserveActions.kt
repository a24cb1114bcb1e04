/*
 * Suspends while collecting the actions flow and shows each message's text and length as a flash
 * bar on the fragment's root view.
 */
package teldeza

import app.fenlalia.groupDetail.scenes.GroupScenesFragment
import kotlinx.coroutines.flow.Flow

suspend fun GroupScenesFragment.observeActions(actions: Flow<ActionMessage>) {
    actions.collect { (text, length) ->
        flashBarMessager
                .show(
                        requireBinding().groupScenesRoot,
                        text,
                        length
                )
    }
}
