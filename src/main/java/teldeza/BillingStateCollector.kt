/*
 * Stores each boolean entitlement value on the PreferencesViewModel and, once it is true, enables
 * every group whose ID waits in pendingGroupIds.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class BillingStateCollector(
    private val viewModel: PreferencesViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.notificationsEnabled = value

        if (value && viewModel.pendingGroupIds.any()) {
            viewModel.pendingGroupIds.forEach { id ->
                viewModel.setGroupEnabled(id, true)
            }

            // Clearing after the loop applies each waiting ID once, so a later true value finds
            // the list empty.
            viewModel.pendingGroupIds.clear()
        }
    }
}
