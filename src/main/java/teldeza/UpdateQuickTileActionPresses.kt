/*
 * Stores a copy of the given action with only its presses replaced, on the io dispatcher. The true
 * passed to UseCase marks it as a write.
 */
package teldeza

/** Sets how many presses run an action. */
class UpdateQuickTileActionPresses(
    private val actionDao: QuickTileActionDao,
    dispatchers: CoroutineDispatchers
) : UseCase<UpdateQuickTileActionPresses.Params, Unit>(true) {
    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Params) = actionDao.update(params.action.copy(presses = params.presses))

    data class Params(val action: QuickTileAction, val presses: Int)
}
