package teldeza

/** What the colour wheel's selectors report: a long press, lights (de)selected, a colour chosen. */
interface SelectionListener {
    fun onLongPress(selector: MediaSurface, longPress: Boolean)

    fun onIdsSelected(ids: List<Long>, showSelected: Boolean)

    suspend fun onColorSelected(data: List<Long>, color: Int)
}
