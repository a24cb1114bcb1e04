package teldeza

/** What a room card of the home list can do. */
interface GroupListActions {
    fun onItemMove(from: Int, to: Int)
    fun setLightsPower(lightIds: List<Long>, on: Boolean)
    fun toggleLights(lightIds: List<Long>)
    fun setBrightness(lightIds: List<Long>, brightness: Int)
}
