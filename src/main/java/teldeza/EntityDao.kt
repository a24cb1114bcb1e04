package teldeza

/**
 * Insert, update and delete of one Room entity, shared by the DAOs of FenlaLiaRoomDatabase.
 * insert returns the new row id, delete the number of rows removed.
 */
interface EntityDao<E : Identifiable> {
    suspend fun insert(entity: E): Long

    suspend fun update(entity: E)

    suspend fun delete(entity: E): Int
}
