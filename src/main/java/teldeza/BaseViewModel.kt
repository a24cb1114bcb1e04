package teldeza

import androidx.lifecycle.ViewModel

/** A view model told when the user acts on its screen. */
abstract class BaseViewModel : ViewModel() {
    open fun onUserAction() {}
}
