/*
 * Wraps each emitted list of lights as unselected items for downstream, first switching every
 * light on in the received objects themselves.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class LightsMapCollector<T>(private val downstream: FlowCollector<List<LightItemWrapper>>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Each value must be a List; anything else throws ClassCastException here.
        val lightEntities = value as List<LightEntity>
        lightEntities.forEach { it.on = true }
        downstream.emit(lightEntities.map { LightItemWrapper(it, isSelected = false) })
    }
}
