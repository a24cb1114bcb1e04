package teldeza

/** The lights that controls act on: the selected ones, or all when none is selected. */
interface SelectionSource<T> {
    fun getSelectedLights(): List<T>
}
