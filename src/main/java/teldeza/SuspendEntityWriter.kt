package teldeza

/**
 * Inserts entities through their DAO; EntityWriter is this interface under the name the Java code
 * uses.
 */
interface SuspendEntityWriter {
    suspend fun <E : Identifiable> insert(tableFetcher: EntityDao<in E>, entity: E): Long

    suspend fun <E : Identifiable> insertAll(tableFetcher: EntityDao<in E>, entities: List<E>)
}
