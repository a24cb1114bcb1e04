/*
 * Passes the action straight to the DAO's delete and returns its Int result. The dispatcher it
 * declares is the io one.
 */
package teldeza

/** Removes an action from its tile. */
class DeleteQuickTileAction(
    private val actionDao: QuickTileActionDao,
    dispatchers: CoroutineDispatchers
) : UseCase<QuickTileAction, Int>(true) {
    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: QuickTileAction) = actionDao.delete(params)
}
