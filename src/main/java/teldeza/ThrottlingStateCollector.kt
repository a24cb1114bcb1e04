/*
 * Runs each emitted view state through the interactor's transform and stores the result.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class ThrottlingStateCollector(
    private val interactor: ThrottlingWorkInteractor
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        interactor.state.value = interactor.transform(value)
    }
}
