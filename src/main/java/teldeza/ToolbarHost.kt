package teldeza

/** An activity whose toolbar its fragments may hide and whose content they may refresh. */
interface ToolbarHost {
    fun setToolbarVisible(isVisible: Boolean)
    fun refreshContent()
}
