/*
 * Makes a ViewModel a data-binding Observable: layouts register callbacks in one registry, and
 * subclasses call notifyPropertyChanged with a BR id.
 */
package teldeza

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/** A view model whose bindable properties layouts can observe. */
abstract class BaseViewModel2 : ViewModel(), Observable {
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * Sends the id with a null argument to every callback; notifyPropertyChanged(BR.dirty), for
     * example, delivers 40.
     */
    fun notifyPropertyChanged(fieldId: Int) = callbacks.notifyCallbacks(this, fieldId, null)
}
