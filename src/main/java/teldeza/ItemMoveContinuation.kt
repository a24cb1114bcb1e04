/*
 * Holds a list of items so that invoking the object later asks the handler to reorder lights with
 * them.
 */
package teldeza

class ItemMoveContinuation(
    private val handler: GroupActionHandler,
    private val items: List<GroupItemModel>,
) {
    suspend operator fun invoke() {
        handler.reorderLights(items)
    }
}
