package teldeza

/**
 * The EntityWriter of the app: an insert goes to the DAO, a list is inserted in one transaction.
 */
class TransactionHelper(
    private val transactionRunner: TransactionRunner,
    private val logger: Logger3
) : EntityWriter {
    override suspend fun <E : Identifiable> insert(tableFetcher: EntityDao<in E>, entity: E): Long =
        tableFetcher.insert(entity)

    override suspend fun <E : Identifiable> insertAll(tableFetcher: EntityDao<in E>, entities: List<E>) {
        logger.log("Inserting %d entities", entities.size)
        transactionRunner.runInTransaction { entities.forEach { tableFetcher.insert(it) } }
    }
}
