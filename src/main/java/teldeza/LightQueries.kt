package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * The queries of LightDao as Kotlin sees them: LightDao is declared in Java, which cannot mark its
 * members suspend, so it implements this interface.
 */
interface LightQueries {
    suspend fun getAllByGroupId(groupId: Long): List<LightEntity>

    suspend fun getNameById(id: Long): String?

    suspend fun insertWithName(id: Long, name: String): Long?

    suspend fun findByIdAndName(id: Long, name: String): LightEntity?

    suspend fun getById(id: Long): LightEntity?

    suspend fun getAllByParentId(parentId: Long): List<LightEntity>

    suspend fun getAll(): List<LightEntity>

    suspend fun getAllByIds(ids: List<Long>): List<LightEntity>

    fun observeAll(): Flow<List<LightEntity>>

    fun observeByGroupId(groupId: Long): Flow<List<LightEntity>>

    fun observeByIds(ids: List<Long>): Flow<List<LightEntity>>

    suspend fun updateValueByIds(ids: List<Long>, value: Int)

    suspend fun updateValue(id: Long, value: Int, flag: Boolean)

    suspend fun updateIntByIds(ids: List<Long>, value: Int)

    suspend fun updateColorTemperature(id: Long, first: Int, second: Int, flag: Boolean)

    suspend fun updateOnOffByIds(ids: List<Long>, on: Boolean)

    suspend fun updateOnOff(id: Long, on: Boolean)
}
