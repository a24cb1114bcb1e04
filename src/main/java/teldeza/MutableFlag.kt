package teldeza

import androidx.databinding.ObservableField

/** An observable value for layouts and views, settable from any thread: value reads and writes it. */
class MutableFlag<T>(initial: T? = null) : ObservableField<T>(initial) {
    var value: T?
        get() = get()
        set(value) = set(value)
}
