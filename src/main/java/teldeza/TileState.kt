/*
 * Three tile states, each with a fixed integer value from zero to two.
 */
package teldeza

enum class TileState(val value: Int) {
    UNAVAILABLE(0), INACTIVE(1), ACTIVE(2);
    companion object
}
