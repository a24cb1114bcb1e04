/*
 * Maps a list element by element through one single-item mapper, keeping order.
 */
package teldeza

class MapToListMapper<in F, out T>(
    val singleMapper: BridgeMapper<F, T>
) : BridgeMapper<List<F>, List<T>> {

    override suspend fun map(input: List<F>): List<T> {
        return input.map { singleMapper.map(it) }
    }
}
