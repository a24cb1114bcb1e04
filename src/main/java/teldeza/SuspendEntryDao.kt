package teldeza

/** The suspending members of EntryDao, declared here so Kotlin can call them as suspend. */
interface SuspendEntryDao {
    suspend fun getAll(): List<HueGroup2>

    suspend fun insert(hueGroup2: HueGroup2): Long

    suspend fun replaceAll(list: List<HueGroup2>)
}
