/*
 * Turns a function into a suspend one whose result BridgeMapper maps.
 */
package teldeza

fun <T> toEnrichedLambda(
    bridgeMapper: BridgeMapper,
    block: (T) -> Any?
): suspend (T) -> Any? = { input ->
    val dto = block(input)
    bridgeMapper.map(dto)
}
