/*
 * Two list kinds, each with a fixed int code: Groups is 0, Scenes is 1.
 */
package teldeza

enum class HueListType(private val value: Int) {
    Groups(0),
    Scenes(1);

    fun toInt() = value

    companion object {

    }
}
