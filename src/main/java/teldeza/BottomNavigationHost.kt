package teldeza

/** An activity with a bottom navigation bar that its fragments may hide. */
interface BottomNavigationHost {
    fun setNavigationVisible(isVisible: Boolean)
}
