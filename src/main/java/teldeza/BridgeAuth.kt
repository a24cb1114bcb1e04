package teldeza

/**
 * A row of bridge_auth: the user key of one bridge and whether it is reached over https.
 */
data class BridgeAuth(
    @JvmField val id: Long,
    @JvmField val bridgeId: Long,
    @JvmField val key: String?,
    @JvmField val useHttps: Boolean
) : Identifiable {
    override fun getId() = id
}
