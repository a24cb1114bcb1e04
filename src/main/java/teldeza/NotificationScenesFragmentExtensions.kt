package teldeza

import androidx.fragment.app.activityViewModels
import app.fenlalia.notification.NotificationScenesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The panel's GroupDetailViewModel, shared with NotificationActionsActivity. */
val NotificationScenesFragment.notificationViewModelProvider: Lazy<GroupDetailViewModel>
    get() = activityViewModels { viewModelFactory }

/** launchInteractor for the panel's flash-bar collector, a Java suspend lambda (value, continuation). */
fun <I : TypedProvider<T>, T : Any> CoroutineScope.launchInteractor(interactor: I, f: ObserveActionsFlashBarCollector) {
    launch(interactor.events) {
        interactor.state.collect { f.invoke(it, null) }
    }
}
