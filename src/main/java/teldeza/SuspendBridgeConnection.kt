package teldeza

/** The suspending members of HueRepository, declared here so Kotlin can call them as suspend. */
interface SuspendBridgeConnection {
    suspend fun sync(triggers: ConnectionTriggers.Triggers)

    suspend fun refresh()
}
