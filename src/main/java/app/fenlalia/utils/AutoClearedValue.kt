package app.fenlalia.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference to the value when the Fragment is
 * destroyed.
 */
class AutoClearedValue<T : Any>(private val fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {
    /**
     * Null means not yet set or already cleared on destroy.
     */
    private var value: T? = null

    init {
        // Bound to the fragment's own lifecycle, not its view lifecycle, so the value survives
        // view recreation until the fragment is destroyed.
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                value = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reads before the first set or after destroy throw IllegalStateException instead of
        // returning null.
        return value
            ?: error("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
