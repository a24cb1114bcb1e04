package teldeza

/**
 * Maps one value into another, for example a bridge's answer into the entity that is stored.
 */
interface BridgeMapper<in F, out T> {
    suspend fun map(input: F): T
}
