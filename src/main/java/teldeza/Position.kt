/*
 * Serializable line and column pair, with UNKNOWN holding -1 for both.
 */
package teldeza

import java.io.Serializable

data class Position(val line: Int, val column: Int) : Serializable {
    companion object {
        @JvmField
        val UNKNOWN: Position = Position(-1, -1)
    }
}
