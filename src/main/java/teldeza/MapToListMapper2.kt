/*
 * Maps each map entry, as a key-value Pair, through one mapper into a list.
 */
package teldeza

class MapToListMapper2<F, in G, out T>(
    val singleMapper: BridgeMapper<Pair<F, G>, T>
) : BridgeMapper<Map<F, G>, List<T>> {

    override suspend fun map(input: Map<F, G>): List<T> {
        return input.map { singleMapper.map(Pair(it.key, it.value)) }
    }
}
