/*
 * Fetches the stored auth records for the given bridges and builds a fresh entry for each bridge.
 * It then hands both lists to the store's item syncer and returns its result.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.Version

class BridgeAuthSyncCoroutine(
    val authStore: LocalBridgeAuthStore,
    private val bridges: List<Bridge>
) {
    suspend fun invokeSuspend(): Any? {
        val store = authStore.itemSyncer
        val repository = authStore.bridgeAuthDao
        val remoteAuth = repository.getByBridgeIds(bridges.map { it.id })
        val remoteAuth2 = bridges.map { bridge ->
            val stableVersion = Version("1.24.0")
            // A missing API version is read as "0.0", so it compares below 1.24.0 and gives
            // useHttps false; "1.30.0" gives true.
            val isStableEntertainment =
                Version(bridge.apiVersion ?: "0.0") >= stableVersion

            // Built entries carry id 0 and no key.
            BridgeAuth(
                id = 0L,
                bridgeId = bridge.id,
                key = null,
                useHttps = isStableEntertainment
            )
        }

        return store.sync(remoteAuth, remoteAuth2)
    }
}
