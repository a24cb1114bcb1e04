package teldeza

/** The suspending members of LocalDataStore, declared here so Kotlin can call them as suspend. */
interface SuspendConnectionStore {
    suspend fun applyUpdate(triggers: ConnectionTriggers.Triggers)

    /** The service of the bridge, built when there is none yet. */
    suspend fun loadEntry(bridgeId: Long): HueRepository

    suspend fun clearEntry(bridgeId: Long)
}
