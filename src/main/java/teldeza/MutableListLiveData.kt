package teldeza

import androidx.lifecycle.MutableLiveData

/** A live list of items. */
class MutableListLiveData<T> : MutableLiveData<MutableList<T>>()
