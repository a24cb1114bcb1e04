/*
 * Wraps a collector so that one call emits the stored service name.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class MdnsServiceFoundEmitter(
    private val collector: FlowCollector<String>,
    private val serviceName: String
) {
    suspend fun emit() {
        collector.emit(serviceName)
    }
}
