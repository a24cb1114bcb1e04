package teldeza

/** An adapter whose rows can be dragged to another position or swiped away. */
interface DraggableAdapter {
    fun onItemMove(from: Int, to: Int): Boolean

    fun onItemDismiss(position: Int)
}
