/*
 * Serves EntryDao reads from the join DAO's flow of all groups, dropping entries that carry no
 * group, and sends writes to GroupDao.
 */
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** The groups table as EntryDao sees it, read through the group/light join DAO and written through the group DAO. */
class GroupEntryDao(
    private val groupDao: GroupDao,
    private val groupLightJoinDao: AppContext,
    private val transactionRunner: TransactionRunner
) : EntryDao {
    override fun observeAll(): Flow<List<HueGroup2>> = groupLightJoinDao.getAllGroups().map { items -> items.mapNotNull { it.group } }

    /**
     * Keeps the stored order and only the ids found in list. For example, stored ids 1, 2, 3 with
     * list [3, 1] give [1, 3].
     */
    override fun observeIds(list: List<Long>): Flow<List<Long>> = observeAll().map { groups -> groups.map { it.groupId }.filter { it in list } }

    /**
     * Emits nothing while no stored group has this id.
     */
    override fun observeById(id: Long): Flow<HueGroup2> = observeAll().mapNotNull { groups -> groups.firstOrNull { it.groupId == id } }

    /**
     * Takes only the first emission of the live flow.
     */
    override suspend fun getAll(): List<HueGroup2> = observeAll().first()

    override suspend fun insert(hueGroup2: HueGroup2): Long = groupDao.insert(hueGroup2)

    /**
     * Each group in list is updated by its id inside the runner's block. Nothing is inserted or
     * deleted, so groups that are not in list stay as they are.
     */
    override suspend fun replaceAll(list: List<HueGroup2>) = transactionRunner.runInTransaction {
        list.forEach { groupDao.update(it) }
    }
}
