/*
 * A coroutine context element that carries a mutable enabled flag and is looked up by its
 * companion Key.
 */
package teldeza

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ServiceContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled: Boolean = false

    companion object Key : CoroutineContext.Key<ServiceContextElement>
}
