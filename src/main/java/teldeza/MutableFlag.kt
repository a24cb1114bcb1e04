package teldeza

import androidx.lifecycle.MutableLiveData

/** A boolean live value that may be set from any thread. */
class MutableFlag(initial: Boolean) : MutableLiveData<Boolean>(initial) {
    fun set(value: Boolean) = postValue(value)
}
